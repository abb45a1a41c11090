// Stand-in for androidx.fragment's FragmentManagerState (obfuscated, package-private there): the saved fragment manager fields ParcelableFactory kind 18 reads.
package androidx.fragment.app

class b0_2 {
    @JvmField var a: ArrayList<String>? = null
    @JvmField var d: ArrayList<String>? = null
    @JvmField var e: Array<b_2>? = null
    @JvmField var g = 0
    @JvmField var i: String? = null
    @JvmField var m: ArrayList<String>? = null
    @JvmField var r: ArrayList<c_2>? = null
    @JvmField var t: ArrayList<X_2>? = null
}
