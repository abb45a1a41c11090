// Stand-in for lifecycle-process's ProcessLifecycleOwner state (obfuscated androidx.lifecycle.f0_2; the served class keeps it private): a started and d resumed activities, e pause and g stop sent, m the registry.
package androidx.lifecycle

class f0_2 : LifecycleOwner {
    @JvmField var a = 0
    @JvmField var d = 0
    @JvmField var e = true
    @JvmField var g = true
    @JvmField val m = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = m
}
