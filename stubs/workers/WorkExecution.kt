// Stand-in for WorkManager's WorkerWrapper (workers.WorkExecution): the worker's future result and what runs when the work ends.
package workers

import androidx.work.p
import java.util.concurrent.Future

class WorkExecution(@JvmField val resultFuture: Future<*>, private val onFinish: (WorkExecution) -> Unit) {
    @JvmField var result: p? = null

    fun finishWork() {
        onFinish(this)
    }
}
