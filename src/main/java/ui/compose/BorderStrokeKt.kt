package ui.compose

import animation.Easings
import animation.TweenAnimation
import graphics.ColorValue
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposeDefaults
import runtime.StateFunctions
import unit.DpValue

val defaultConfig = TweenAnimation(15, Easings.linear, 2)

/**
 * Remembers a [RippleIndication] for the given [enable] and [radius] values and recreates it only
 * when one of them changes.
 *
 * @param enable whether the ripple is bounded; bit 0 of [defaults] selects `true`
 * @param radius the ripple radius; bit 1 of [defaults] selects `NaN`
 * @param composer the composer the remembered values are stored in
 * @param changed change flags passed by the caller
 * @param defaults bit mask of the parameters that take their default value
 */
fun rememberBorderStroke(
    enable: Boolean,
    radius: Float,
    composer: ComposeContext,
    changed: Int,
    defaults: Int
): RippleIndication {
    // Every startGroup below must be closed by a matching end(false), innermost first, or the
    // composer's group structure goes out of step.
    val composerImpl = composer as ComposeContextImpl
    composerImpl.startGroup(1635163520)
    val bounded = if ((defaults and 1) != 0) true else enable
    // A NaN radius is the default when bit 1 of defaults is set.
    val rippleRadius = if ((defaults and 2) != 0) Float.NaN else radius
    val colorState = StateFunctions.rememberUpdated(ColorValue(ColorValue.UNSPECIFIED), composerImpl)

    composerImpl.startGroup(511388516)
    // Kotlin's Boolean `or` does not short-circuit, so both changed() calls always run and keep
    // the composer's slots aligned.
    val invalid = composerImpl.changed(bounded) or composerImpl.changed(DpValue(rippleRadius))
    var value = composerImpl.rememberedValue()
    // The indication is rebuilt on first composition or when bounded or the radius changes;
    // otherwise the stored instance is reused.
    if (invalid || value === ComposeDefaults.empty) {
        value = RippleIndication(bounded, rippleRadius, colorState)
        composerImpl.updateRememberedValue(value)
    }
    composerImpl.end(false)
    val ripple = value as RippleIndication
    composerImpl.end(false)
    return ripple
}
