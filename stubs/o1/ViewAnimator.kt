// Stand-in for AndroidX core's ViewPropertyAnimatorCompat as R8 renamed it (o1.ViewAnimator): a animates alpha, b cancels, d takes the listener (nothing here calls it back).
package o1

import android.view.View

class ViewAnimator(private val view: View) {
    fun a(alpha: Float): ViewAnimator {
        view.animate().alpha(alpha)
        return this
    }

    fun b() {
        view.animate().cancel()
    }

    fun d(listener: Any?): ViewAnimator = this
}
