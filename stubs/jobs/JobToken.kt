// Stand-in for the token a merged library's job registry hands out (obfuscated): the job's id.
package jobs

class JobToken(val id: Int)
