// Stand-in for Compose graphics' ColorFilter (Compose not served, obfuscated name): a holds the platform filter.
package f0

import android.graphics.ColorFilter

class q_2(@JvmField val a: ColorFilter)
