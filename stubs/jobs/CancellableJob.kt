// Stand-in for kotlinx.coroutines' Job (obfuscated name): the served class under the name used.
package jobs

typealias CancellableJob = kotlinx.coroutines.Job
