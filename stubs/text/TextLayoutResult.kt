// Stand-in for Compose UI's TextLayoutResult (Compose not served): the input, the laid-out paragraphs and the packed size.
package text

class TextLayoutResult(val input: TextLayoutInput, val painter: MultiParagraph, val size: Long)
