// Stand-in for LogRocket's crash-report upload task (not served): the logger, the report and the store it works with.
package app.crash

class CrashReportTask(@JvmField val logger: Any, @JvmField val report: Any, @JvmField val store: Any)
