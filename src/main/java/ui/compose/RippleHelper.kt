/*
 * Assigns the given radius, in pixels, to a RippleDrawable.
 */
package ui.compose

import android.graphics.drawable.RippleDrawable

object RippleHelper {
    fun setRippleRadius(ripple: RippleDrawable, radius: Int) {
        ripple.radius = radius
    }
}
