// Stand-in for Compose UI's TextFieldValue (Compose not served): the text and the packed selection range.
package input

import text.AnnotatedText

class TextFieldValue(val annotated: AnnotatedText, val selection: Long)
