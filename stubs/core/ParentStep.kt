// Stand-in for a Compose UI lambda (obfuscated name): the step from a view parent to its own parent.
package core

import android.view.ViewParent

object ParentStep {
    @JvmField
    val instance: (ViewParent) -> ViewParent? = { it.parent }
}
