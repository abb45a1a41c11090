// Stand-in for androidx.lifecycle's removeObserver runnable as R8 merged it (obfuscated name): removes the observer from the lifecycle when run.
package androidx.lifecycle

class G0_2(private val lifecycle: Lifecycle, private val observer: LifecycleObserver, private val kind: Int) : Runnable {
    override fun run() = lifecycle.removeObserver(observer)
}
