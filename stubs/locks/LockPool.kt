// Stand-in for Crashlytics' SerializeableKeysMap (alias name locks.LockPool): a custom-keys map; isInternal picks the internal keys' limits.
package locks

class LockPool(@JvmField val isInternal: Boolean) {
    @JvmField
    val keys = HashMap<String, String>()
}
