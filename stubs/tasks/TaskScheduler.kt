// Stand-in for OkHttp's TaskRunner (tasks.TaskScheduler): the ready tasks, handed out one at a time, and the backend.
package tasks

import java.util.logging.Logger

class TaskScheduler(@JvmField val backend: TaskBackend) {
    @JvmField val readyTasks = ArrayDeque<ScheduledTask>()

    fun awaitTaskToRun(): ScheduledTask? = readyTasks.removeFirstOrNull()

    companion object {
        @JvmField val logger: Logger = Logger.getLogger(TaskScheduler::class.java.name)

        @JvmStatic
        fun runTask(scheduler: TaskScheduler, task: ScheduledTask) {
            task.run()
        }
    }
}
