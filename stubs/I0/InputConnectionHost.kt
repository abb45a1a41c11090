// Stand-in for Compose ui's text input host (obfuscated package; Compose not served): the view input connections are made for.
package I0

import android.view.View

class InputConnectionHost(val view: View)
