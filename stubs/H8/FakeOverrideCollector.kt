// Stand-in for kotlin-reflect's GivenFunctionsMemberScope.createFakeOverrides strategy (an anonymous class, not reachable by name): collects fake overrides, fails on a conflict.
package H8

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope

class FakeOverrideCollector(private val result: MutableList<in CallableMemberDescriptor>, private val scope: GivenFunctionsMemberScope) : NonReportingOverrideStrategy() {
    override fun addFakeOverride(fakeOverride: CallableMemberDescriptor) {
        OverridingUtil.resolveUnknownVisibilityForMember(fakeOverride, null)
        result.add(fakeOverride)
    }

    override fun conflict(fromSuper: CallableMemberDescriptor, fromCurrent: CallableMemberDescriptor) {
        error("Conflict in scope of $scope: $fromSuper vs $fromCurrent")
    }
}
