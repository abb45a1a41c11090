// Stand-in for Crashlytics' SerializeableKeysMap (alias name locks.LockPool): a custom-keys map; isInternal picks the internal keys' limits. Only its construction is used.
package locks

class LockPool(isInternal: Boolean)
