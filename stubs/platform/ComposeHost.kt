// Stand-in for Compose UI's AbstractComposeView (obfuscated name): a view holding the composition it disposes.
package platform

import android.content.Context
import android.widget.FrameLayout

open class ComposeHost(context: Context) : FrameLayout(context) {
    @JvmField
    var composition: AutoCloseable? = null

    fun disposeComposition() {
        composition?.close()
        composition = null
    }
}
