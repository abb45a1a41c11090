// Stand-in for Compose foundation's selection semantics keys (Compose not served, obfuscated name): c is the handle-info key.
package H

object k {
    @JvmField
    val c = A0.x_2()
}
