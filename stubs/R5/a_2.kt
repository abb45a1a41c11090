// Stand-in for an obfuscated library builder (R5.a_2; role inferred from its members): a, b, d and i take settings, c builds.
package R5

interface a_2 {
    fun a(s: String?): a_2

    fun b(map: Map<*, *>?): a_2

    fun c(): b_2

    fun d(s: String?): a_2

    fun i(s: String?): a_2
}
