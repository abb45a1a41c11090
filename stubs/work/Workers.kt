// Stand-in for Crashlytics' CrashlyticsBackgroundWorker (alias name work.Workers): only its type is used.
package work

class Workers
