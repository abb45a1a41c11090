// Stand-in for OkHttp's TaskRunner.RealBackend (tasks.TaskBackend): the executor the runner's threads come from.
package tasks

import java.util.concurrent.Executor

class TaskBackend(@JvmField val executor: Executor)
