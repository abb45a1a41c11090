// Stand-in for DataStore's produceFile lambda as merged (obfuscated): makes the file the preferences are kept in.
package A1

import java.io.File

class FileFactory(private val produce: () -> File) {
    operator fun invoke(): File = produce()
}
