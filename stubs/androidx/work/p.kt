// Stand-in for WorkManager's ListenableWorker.Result (obfuscated androidx.work.p): the outcome a worker gives.
package androidx.work

open class p
