// Stand-in for OkHttp's Task (tasks.ScheduledTask): a named piece of work and the queue it belongs to.
package tasks

class ScheduledTask(@JvmField val name: String, @JvmField var queue: String?, private val block: Runnable) {
    fun run() {
        block.run()
    }
}
