// Stand-in for a holder of an Android context that ReferrerHelper.get reads (merged library, not served).
package core

class ContextHolder(val context: Any?)
