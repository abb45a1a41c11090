// Stand-in for a merged library's job registry (obfuscated): the tokens it was handed.
package jobs

class JobRegistry {
    val handled = ArrayList<JobToken>()

    fun handle(token: JobToken) {
        handled.add(token)
    }
}
