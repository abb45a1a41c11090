// Stand-in for Compose foundation's TextDragObserver (Compose not served; named as the fragments in F name it): a(offset) hears a packed pointer offset.
package F

interface o0_2 {
    fun a(offset: Long)
}
