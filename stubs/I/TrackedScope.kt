// Stand-in for Compose runtime's recompose scope (obfuscated package; Compose not served): its owner.
package I

class TrackedScope(var owner: ScopeOwner?)
