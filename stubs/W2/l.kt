// Stand-in for Glide's LifecycleListener (obfuscated name W2.l): told when its lifecycle starts.
package W2

interface l {
    fun onStart()
}
