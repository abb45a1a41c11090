// Stand-in for LogRocket's CPU sample (not served): when it was read and the process's user and system times.
package app.performance

class CpuSample(@JvmField val timestamp: Long, @JvmField val userTime: Float, @JvmField val systemTime: Float)
