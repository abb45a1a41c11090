// Stand-in for Kotlin's generateSequence (obfuscated name): the seed, then each next value until null.
package sequences

object SequenceFactory {
    @JvmStatic
    fun <T : Any> generate(seed: T?, next: (T) -> T?): Sequence<T> = generateSequence(seed, next)
}
