// Stand-in for Compose foundation's DraggableState (Compose not served, obfuscated name x.S_2): b drags with the block.
package x

interface S_2 {
    fun b(block: I_2, continuation: J_2): Any?
}
