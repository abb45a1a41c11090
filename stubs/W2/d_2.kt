// Stand-in for androidx.core's SoftwareKeyboardControllerCompat (obfuscated; not in the served core 1.6): holds the view whose keyboard it controls.
package W2

import android.view.View

class d_2(@JvmField val a: View)
