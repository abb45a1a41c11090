// Stand-in for the storage a kotlin-reflect member lookup reads (merged, obfuscated): a value by key.
package H8

fun interface MemberStorage {
    fun lookup(key: Any?): Any?
}
