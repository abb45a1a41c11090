// Stand-in for a Compose material drag lambda (Compose not served, obfuscated name I.q_2): runs the block with the given scope.
package I

import x.I_2

class q_2(private val scope: Any?, private val block: I_2, private val next: Any?) : () -> Any? {
    override fun invoke(): Any? = block.a(scope)
}
