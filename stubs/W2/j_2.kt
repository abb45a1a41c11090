// Stand-in for Glide's manager Lifecycle (obfuscated name W2.j_2): g adds a lifecycle listener, h removes one.
package W2

interface j_2 {
    fun g(listener: l)

    fun h(listener: l?)
}
