// Stand-in for Compose UI's TextStyle (Compose not served): its span style.
package textstyle

class TextStyle(val spanStyle: SpanStyle)
