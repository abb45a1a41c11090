// Stand-in for AppCompat's MenuBuilder (obfuscated menus.ItemMenu): a menu whose item-change dispatch can be held back.
package menus

import android.view.Menu

interface ItemMenu : Menu {
    fun suspendItemUpdates()

    fun resumeItemUpdates()
}
