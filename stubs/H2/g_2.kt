// Stand-in for Glide's FactoryPools.Factory (obfuscated name H2.g_2): makes a new pooled object.
package H2

interface g_2 {
    fun create(): Any
}
