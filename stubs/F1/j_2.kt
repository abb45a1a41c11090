// Stand-in for AndroidX emoji2's EmojiTextWatcher (obfuscated F1.j_2; emoji2 not served): watches the edit text's changes without replacing any text.
package F1

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class j_2(@JvmField val editText: EditText, @JvmField val enabled: Boolean) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
