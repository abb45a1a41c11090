// Stand-in for Compose foundation's drag-gesture detector block (Compose not served, obfuscated name): holds the start, end, cancel and drag callbacks; with no pointer events here, it ends at once.
package x

class v_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
