// Stand-in for Compose UI's TextDecoration (Compose not served): None draws no line.
package textstyle

class TextDecorationSpec {
    companion object {
        val None = TextDecorationSpec()
    }
}
