// Stand-in for kotlinx.serialization's internal CharArrayPool (its fields are private): released char arrays and their total size.
package pool

class CharArrayPool {
    @JvmField
    var a = 0

    @JvmField
    val d = ArrayDeque<CharArray>()
}

object CharArrayPoolHolder {
    @JvmField
    val pool = CharArrayPool()
}
