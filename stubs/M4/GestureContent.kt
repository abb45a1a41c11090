// Stand-in for a Compose composable of the gesture content (obfuscated package; Compose not served): with no Compose runtime there is no tree to emit into.
package M4

import H.GestureManager
import N0.Modifier
import P.Composer

object GestureContent {
    fun content(flag: Boolean, modifier: Modifier, manager: GestureManager, composer: Composer, changed: Int) {}
}
