// Stand-in for Compose UI's AnnotatedString (Compose not served): its text.
package text

class AnnotatedText(val text: String)
