// Stand-in for a Material time-picker internal posted action (obfuscated com.google.android.material.timepicker.e_2, not in Material 1.4): l runs the action it holds.
package com.google.android.material.timepicker

class e_2(private val action: Runnable) {
    fun l() = action.run()
}
