// Stand-in for a kotlin-reflect member lookup lambda's captures (merged, obfuscated): the storage and the key looked up.
package H8

class MemberLookup(val storage: MemberStorage, val key: Any?)
