// Stand-in for the AIDL proxy of ServiceInterface (obfuscated library type): forwards to the remote binder.
package ipc

import android.os.IBinder

class ServiceProxy : ServiceInterface {
    @JvmField var remote: IBinder? = null

    override fun asBinder(): IBinder? = remote
}
