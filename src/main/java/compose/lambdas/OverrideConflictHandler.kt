package compose.lambdas

import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy

/**
 * Each call passes the captured member first and the given descriptor second to strategy.inheritanceConflict.
 */
class OverrideConflictHandler(@JvmField val strategy: NonReportingOverrideStrategy, @JvmField val member: CallableMemberDescriptor) : Function1<CallableMemberDescriptor, Unit> {
    override fun invoke(descriptor: CallableMemberDescriptor) {
        strategy.inheritanceConflict(member, descriptor)
    }
}
