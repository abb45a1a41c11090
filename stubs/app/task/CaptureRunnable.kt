// Stand-in for LogRocket's main-thread capture step (not served): runs the capture of the screen-scan runnable on the main thread, then releases the waiting scan.
package app.task

import com.logrocket.core.u_2
import java.util.concurrent.CountDownLatch

class CaptureRunnable(
    private val scan: u_2,
    private val collected: ArrayList<Any>,
    private val latch: CountDownLatch,
    kind: Int,
) : Runnable {
    override fun run() {
        try {
            scan.f.d(collected)
        } finally {
            latch.countDown()
        }
    }
}
