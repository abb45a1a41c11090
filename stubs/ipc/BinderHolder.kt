// Stand-in for a parcelable holder of a service binder (obfuscated library type; the library is not named).
package ipc

class BinderHolder {
    @JvmField var service: ServiceInterface? = null
}
