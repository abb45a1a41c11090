// Stand-in for Compose text's WordBoundary (obfuscated package; Compose not served): a word break iterator over the text in the given locale.
package E0

import java.text.BreakIterator
import java.util.Locale

class WordBoundary(locale: Locale, text: CharSequence) {
    val iterator: BreakIterator = BreakIterator.getWordInstance(locale).also { it.setText(text.toString()) }
}
