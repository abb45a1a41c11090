// Stand-in for a library view's saved state holding an int value (obfuscated; the library is not named).
package values

import android.os.Parcel
import android.view.View

class IntegerValueState(parcel: Parcel) : View.BaseSavedState(parcel) {
    @JvmField var value: Int? = null
}
