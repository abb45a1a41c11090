// Stand-in for Compose UI's MultiParagraphIntrinsics (Compose not served): the text measured.
package text

class ParagraphIntrinsics(val annotated: AnnotatedText)
