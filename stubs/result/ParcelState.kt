// Stand-in for androidx.activity's ActivityResult read from a parcel (its Parcel constructor is not public): the result code and data intent.
package result

import android.content.Intent
import android.os.Parcel

class ParcelState(parcel: Parcel) {
    @JvmField val resultCode = parcel.readInt()
    @JvmField val data: Intent? = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
}
