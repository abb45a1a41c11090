// Stand-in for LogRocket's internal Logger (alias name logging.Logger): writes to the Android log under its tag.
package logging

typealias Logger = app.logging.Logger
