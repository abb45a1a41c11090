// Stand-in for the AIDL stub of ServiceInterface (obfuscated library type): code is its first transaction code.
package ipc

import android.os.IBinder

object ServiceStub {
    @JvmField
    val code = IBinder.FIRST_CALL_TRANSACTION
}
