// Stand-in for AndroidX core's ViewPropertyAnimatorCompat as R8 renamed it (o1.ViewAnimator): a animates alpha, b cancels, d sets the listener.
package o1

import android.view.View

class ViewAnimator(private val view: View) {
    @JvmField var listener: Any? = null

    fun a(alpha: Float): ViewAnimator {
        view.animate().alpha(alpha)
        return this
    }

    fun b() {
        view.animate().cancel()
    }

    fun d(listener: Any?): ViewAnimator {
        this.listener = listener
        return this
    }
}
