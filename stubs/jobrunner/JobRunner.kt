// Stand-in for a merged library's job runner (obfuscated): the tokens of the jobs still running.
package jobrunner

import jobs.JobToken

class JobRunner {
    val running = LinkedHashSet<JobToken>()

    fun stop(token: JobToken, reschedule: Boolean) {
        running.remove(token)
        if (reschedule) running.add(token)
    }
}
