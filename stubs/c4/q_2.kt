// Stand-in for Material's ViewUtils.RelativePadding (obfuscated name c4.q_2): a = start, b = top, c = end, d = bottom.
package c4

class q_2(@JvmField var a: Int, @JvmField var b: Int, @JvmField var c: Int, @JvmField var d: Int)
