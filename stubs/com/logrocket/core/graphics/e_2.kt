// Stand-in for LogRocket's scroll position pair (obfuscated com.logrocket.core.graphics.e_2, not served): a and b, the x and y offsets or 0 and the first visible position.
package com.logrocket.core.graphics

class e_2(@JvmField val a: Int, @JvmField val b: Int)
