// Stand-in for an AIDL service interface (obfuscated library type; the library is not named): DESCRIPTOR names it for queryLocalInterface.
package ipc

import android.os.IInterface

interface ServiceInterface : IInterface {
    companion object {
        const val DESCRIPTOR = "ipc.ServiceInterface"
    }
}
