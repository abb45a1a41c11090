// Stand-in for a library view's saved state (obfuscated; the library is not named): the view's super state.
package saved

import android.os.Parcel
import android.view.View

class InParcelable(parcel: Parcel) : View.BaseSavedState(parcel)
