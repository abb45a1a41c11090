// Stand-in for Compose foundation's WindowInsetsHolder companion (Compose not served): the holders by view, and the insets listener set through ViewCompat.
package views

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import java.util.WeakHashMap

object ViewSupport {
    val viewMap = WeakHashMap<View, Any?>()

    fun setListener(view: View, listener: OnApplyWindowInsetsListener?) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}
