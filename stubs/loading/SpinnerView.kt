// Stand-in for KProgressHUD's SpinView (loading.SpinnerView): the sweep angle it draws and whether it keeps turning.
package loading

import android.content.Context
import android.view.View

class SpinnerView(context: Context, @JvmField val RUN_DELAY_MS: Long) : View(context) {
    @JvmField var currentSweep = 0f
    @JvmField var mRunLoader = false
}
