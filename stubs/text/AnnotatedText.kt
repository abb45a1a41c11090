// Stand-in for Compose's AnnotatedString (Compose not served): its raw text, read as a CharSequence.
package text

class AnnotatedText(val raw: String) : CharSequence by raw
