/*
 * A descriptor predicate that returns false for every pair. The two shared instances differ only
 * in kind, which invoke never reads.
 */
package compose.lambdas

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

class NeverEqualDescriptors(arity: Int, @JvmField val kind: Int) : Lambda<Boolean>(arity), (DeclarationDescriptor, DeclarationDescriptor) -> Boolean {
    override fun invoke(p1: DeclarationDescriptor, p2: DeclarationDescriptor): Boolean = false

    companion object {
        @JvmField val firstInstance = NeverEqualDescriptors(2, 0)
        @JvmField val secondInstance = NeverEqualDescriptors(2, 1)
    }
}
