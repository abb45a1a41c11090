// Stand-in for an R8-merged Play services task continuation (alias name continuations.TaskContinuation; the owner and case pick its body): passes the finished task's result on.
package continuations

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.IOException

class TaskContinuation<T>(@JvmField val owner: Any?, @JvmField val kind: Int) : Continuation<T, Any?> {
    override fun then(task: Task<T>): Any? = task.getResult(IOException::class.java)
}
