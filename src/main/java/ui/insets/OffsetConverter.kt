package ui.insets

import f0.H_2
import f0.p

/**
 * Converter for [p] values.
 */
object OffsetConverter : (p) -> p {
    /**
     * Density is read from DensityHolder on every call, so a later density change applies to the
     * next conversion.
     */
    override fun invoke(value: p) = p(H_2.k(DensityHolder.density, value.a))
}
