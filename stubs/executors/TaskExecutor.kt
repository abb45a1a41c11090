// Stand-in for an R8-merged executor (alias name executors.TaskExecutor; case 0 is the direct executor, Runnable::run): runs each command on the calling thread.
package executors

import java.util.concurrent.Executor

class TaskExecutor(@JvmField val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
