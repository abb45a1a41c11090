// Stand-in for Crashlytics' report sending as R8 renamed it (K4.ReportQueue): n sends the waiting reports on the executor.
package K4

import java.util.concurrent.ExecutorService

class ReportQueue {
    @JvmField val pending = ArrayList<Runnable>()

    fun n(executor: ExecutorService, token: Any?) {
        pending.forEach(executor::execute)
        pending.clear()
    }
}
