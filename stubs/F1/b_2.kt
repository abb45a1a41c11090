// Stand-in for AndroidX emoji2's EmojiEditableFactory (obfuscated F1.b_2; emoji2 not served): a = its lock, b = the shared factory, c = the watcher class it looks for.
package F1

import android.text.Editable

class b_2 : Editable.Factory() {
    companion object {
        @JvmField val a = Any()
        @JvmField var b: b_2? = null
        @JvmField var c: Class<*>? = null
    }
}
