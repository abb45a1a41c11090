// Stand-in for Compose's TextFieldValue (Compose not served): the text, its packed selection and its composition.
package input

import text.AnnotatedText

class EditValue(val text: AnnotatedText, val selection: Long, val composition: Long?)
