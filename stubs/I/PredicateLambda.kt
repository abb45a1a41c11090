// Stand-in for a merged one-argument predicate lambda chosen by kind (obfuscated): true for an entry that is gone (null).
package I

class PredicateLambda(arity: Int, val kind: Int) : (Any?) -> Boolean {
    override fun invoke(entry: Any?): Boolean = entry == null
}
