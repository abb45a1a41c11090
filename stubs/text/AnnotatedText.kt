// Stand-in for Compose UI's AnnotatedString (Compose not served): its text, read as a CharSequence; the fragments name it text and raw.
package text

class AnnotatedText(val text: String) : CharSequence by text {
    val raw: String get() = text
}
