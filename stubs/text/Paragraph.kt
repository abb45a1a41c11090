// Stand-in for Compose UI's AndroidParagraph (Compose not served): its text and layout.
package text

class Paragraph(val charSequence: CharSequence, val layout: TextLayout)
