// Stand-in for Compose runtime's RecomposeScopeImpl (Compose not served, obfuscated name): d holds the block that recomposes the scope.
package P

interface D0_2 {
    var d: Any?
}
