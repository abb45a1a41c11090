// Stand-in for Compose runtime's recompose scope owner (obfuscated package; Compose not served): invalidates a scope.
package I

fun interface ScopeOwner {
    fun invalidate(scope: TrackedScope, instance: Any?)
}
