/*
 * Serves two two-argument callbacks through one Function2, and the constructor used fixes kind.
 * The CoroutineScope and ScaleSpec constructor sets kind 0, which treats both arguments as numbers
 * and launches an animation. The Modifier and GestureManager constructor sets kind 1, which
 * renders GestureContent with the Composer passed first.
 */
package app.compose.lazy

import A.ScaleSpec
import H.GestureManager
import M4.GestureContent
import N0.Modifier
import P.ComposeFlags
import P.Composer
import R8.Launcher
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

class DualLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val kind: Int
    val flag: Boolean
    val u1: Any?
    val u2: Any?
    private val changed: Int

    constructor(flag: Boolean, u1: CoroutineScope, u2: ScaleSpec) : super(2) {
        this.kind = 0
        this.changed = 0
        this.flag = flag
        this.u1 = u1
        this.u2 = u2
    }

    constructor(flag: Boolean, u1: Modifier, u2: GestureManager, changed: Int) : super(2) {
        this.kind = 1
        this.changed = changed
        this.flag = flag
        this.u1 = u1
        this.u2 = u2
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        1 -> {
            val composer = p1 as Composer
            // ORs 1 into the stored changed bits before updateChangedFlags derives the flags for
            // the nested call.
            GestureContent.content(flag, u1 as Modifier, u2 as GestureManager, composer, ComposeFlags.updateChangedFlags(changed or 1))
            Unit
        }
        else -> {
            val floatA = (p1 as Number).toFloat()
            val floatB = (p2 as Number).toFloat()
            // Example: with flag true and arguments (4, 9), the animation uses 9.
            val floatArg: Float = if (flag) floatB else floatA
            val suspendLambda = SuspendFloatLambda(u2 as ScaleSpec, floatArg, null)
            Launcher.launch(u1 as CoroutineScope, null, suspendLambda, 3)
            // Returns true right after launching, without waiting for the coroutine to finish.
            true
        }
    }
}
