// Stand-in for an appcompat widget's saved state (obfuscated; not in the served appcompat's API): the super state, and a its flag.
package androidx.appcompat.widget

import android.os.Parcel
import android.view.View

class T_2(parcel: Parcel) : View.BaseSavedState(parcel) {
    @JvmField var a = false
}
