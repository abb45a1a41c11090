// Stand-in for EmojiCompat's MetadataRepo (emoji2 not served): the emoji typeface and the metadata read from its font.
package app.emoji

import android.graphics.Typeface

class MetadataRepo(@JvmField val typeface: Typeface, @JvmField val metadata: Any)
