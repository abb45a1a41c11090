/*
 * Bundles three unrelated one-argument callbacks in one class, and each secondary constructor
 * fixes the mode field a at 0, 1 or 2. Mode 0 takes a draw scope, applies translation d and draws
 * path e with filter g. Mode 1 takes a packed size and rebuilds the anchor map of sheet state e.
 * When those anchors change, it may pick a new target through handler g. Mode 2 takes a frame
 * time, advances animation e by one step and passes the change in value to callback g.
 */
package F

import I.U0_2
import I.V0_2
import I.W0_2
import I.k1_2
import I.l1_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import x.b1_2

// Field a picks which of the three behaviours invoke runs; d, e and g hold that behaviour's inputs.
class b_2 private constructor(
    @JvmField val a: Int,
    @JvmField val d: Float,
    @JvmField val e: Any?,
    @JvmField val g: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Mode 0 stores the translation in d, the path in e and the filter in g.
     */
    constructor(translation: Float, path: f0.d_2, filter: f0.q_2) : this(0, translation, path, filter)

    constructor(sheetState: k1_2, anchorChangeHandler: W0_2?, fullHeight: Float) :
        this(1, fullHeight, sheetState, anchorChangeHandler)

    constructor(animation: b1_2, durationScale: Float, onDelta: Function1<*, *>) :
        this(2, durationScale, animation, onDelta)

    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> {
                val scope = o as u0.K
                scope.a()
                val drawContext: v2.c_2 = scope.a.d
                // This value goes back to k at the end, after the c().r() call that pairs with the
                // c().f() call below. The size is therefore the same after this branch as before
                // it.
                val previousSize = drawContext.e()
                drawContext.c().f()
                val transform = drawContext.d as B.H_2
                transform.v(d, 0.0f)
                val pivot: Long = e0.c_2.c
                val canvas: f0.n_2 = (transform.d as v2.c_2).c()
                // Calling p with the pivot's coordinates, then q, then p with the negated
                // coordinates makes q act relative to the pivot instead of the origin.
                canvas.p(e0.c_2.d(pivot), e0.c_2.e(pivot))
                canvas.q()
                canvas.p(-e0.c_2.d(pivot), -e0.c_2.e(pivot))
                h0.d_2.t0(scope, e as f0.d_2, g as f0.q_2)
                drawContext.c().r()
                drawContext.k(previousSize)
                Unit
            }
            1 -> {
                val size = (o as O0.i_2).a
                val fullHeight = d
                // Example: with fullHeight 1000, halfHeight is 500. A height of 800 gives Hidden
                // 1000, HalfExpanded 500 when sheetState.a is false, and Expanded 200.
                val halfHeight = fullHeight / 2.0f
                val sheetState = e as k1_2
                val newAnchors = buildMap<l1_2, Float> {
                    put(l1_2.Hidden, fullHeight)
                    // The low 32 bits of the packed size are read as the height. HalfExpanded is
                    // added only when flag a is false and that height is more than half of
                    // fullHeight.
                    if (!sheetState.a && (size and 0xffffffffL).toInt() > halfHeight) {
                        put(l1_2.HalfExpanded, halfHeight)
                    }
                    val sheetHeight = (size and 0xffffffffL).toInt()
                    // A height of zero adds no Expanded anchor. max keeps the offset at zero or
                    // above when the height is greater than fullHeight.
                    if (sheetHeight != 0) {
                        put(l1_2.Expanded, Math.max(0.0f, fullHeight - sheetHeight))
                    }
                }
                val anchorChangeHandler = g as W0_2?
                val swipeable: I.s_2 = sheetState.b
                // When the new map equals the current anchors nothing runs, so repeated layouts at
                // the same size do nothing.
                if (swipeable.b() != newAnchors) {
                    val previousAnchors = swipeable.b()
                    val previousTarget = swipeable.h.getValue()
                    // The old anchors, target and emptiness are read before setValue replaces the
                    // map.
                    val wasEmpty = swipeable.b().isEmpty()
                    swipeable.o.setValue(newAnchors)
                    val currentValue: P.s0_2 = swipeable.g
                    val currentOffset = swipeable.b().get(currentValue.getValue())
                    // On the first non-empty anchor set, the current value is applied directly
                    // through g if it has an anchor. Otherwise the handler chooses a new target.
                    if (wasEmpty && currentOffset != null) {
                        swipeable.g(currentValue.getValue())
                    } else if (anchorChangeHandler != null) {
                        val prevTarget = previousTarget as l1_2
                        val previousOffset = previousAnchors.get(prevTarget) as Float?
                        val ordinal = prevTarget.ordinal
                        // Ordinal 0 keeps Hidden. Ordinals 1 and 2 prefer HalfExpanded, then
                        // Expanded, and fall back to Hidden. Any other ordinal throws.
                        var newTarget = l1_2.Hidden
                        if (ordinal != 0) {
                            if (ordinal != 1 && ordinal != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            if (newAnchors.containsKey(l1_2.HalfExpanded)) {
                                newTarget = l1_2.HalfExpanded
                            } else if (newAnchors.containsKey(l1_2.Expanded)) {
                                newTarget = l1_2.Expanded
                            }
                        }
                        // Hidden is always put into the map, so the fallback target always has an
                        // offset for getValue.
                        val newOffset = (newAnchors.getValue(newTarget) as Number).toFloat()
                        // The target is changed only when its offset moved or had no previous
                        // entry. While n holds a value, U0_2 is launched. Otherwise g is tried
                        // first, and V0_2 is launched only if g returns false.
                        if (previousOffset == null || newOffset != previousOffset) {
                            val owner: k1_2 = anchorChangeHandler.a
                            val ownerSwipeable: I.s_2 = owner.b
                            val animating = ownerSwipeable.n.getValue() != null
                            val scope: W8.f_2 = anchorChangeHandler.b
                            if (animating) {
                                scope.launch(block = U0_2(owner, newTarget, null) as suspend CoroutineScope.() -> Unit)
                            } else if (!ownerSwipeable.g(newTarget)) {
                                scope.launch(block = V0_2(owner, newTarget, null) as suspend CoroutineScope.() -> Unit)
                            }
                        }
                    }
                }
                Unit
            }
            else -> {
                val frameTime = (o as Number).toLong()
                val animation = e as b1_2
                // Long.MIN_VALUE means no frame has been seen yet, so the first frame time becomes
                // the reference and gives an elapsed time of 0.
                if (animation.a == Long.MIN_VALUE) {
                    animation.a = frameTime
                }
                val previousValue = animation.d
                val startValue = v.n_2(previousValue)
                val durationScale = d
                // A scale of zero takes the play time from b1_2.f.b on the current state.
                // Otherwise the time since the previous frame is divided by the scale, so 16 at
                // scale 2 gives 8.
                val playTime: Long = if (durationScale == 0.0f) {
                    b1_2.f.b(v.n_2(previousValue), b1_2.e, animation.b)
                } else {
                    Z7.b_2.b((frameTime - animation.a) / durationScale)
                }
                val spec: m4.d_2 = b1_2.f
                val target: v.n_2 = b1_2.e
                val value = (spec.g(playTime, startValue, target, animation.b) as v.n_2).a
                // Field b is replaced only after g has read it, so both spec calls see the same
                // earlier b.
                animation.b = spec.j(playTime, startValue, target, animation.b) as v.n_2
                animation.a = frameTime
                // The callback receives the previous value minus the new one, so a move from 10 to
                // 7 passes 3.
                val delta = animation.d - value
                animation.d = value
                @Suppress("UNCHECKED_CAST")
                (g as Function1<Any?, Any?>).invoke(delta)
                Unit
            }
        }
    }
}
