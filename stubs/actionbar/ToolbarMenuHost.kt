// Stand-in for AppCompat's ToolbarActionBar (obfuscated actionbar.ToolbarMenuHost): the window callback and the toolbar's menu.
package actionbar

import android.view.Menu
import android.view.Window

class ToolbarMenuHost(@JvmField val windowCallback: Window.Callback, private val menu: Menu) {
    fun obtainMenu(): Menu = menu
}
