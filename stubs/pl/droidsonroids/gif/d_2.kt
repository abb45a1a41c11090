// Stand-in for gif-drawable's view saved state (obfuscated name, not in the served library's API): the view's super state.
package pl.droidsonroids.gif

import android.os.Parcel
import android.view.View

class d_2(parcel: Parcel) : View.BaseSavedState(parcel)
