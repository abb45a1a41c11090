// Stand-in for AppCompat's AppCompatCallback (obfuscated j.l): told when an action mode ends.
package j

interface l {
    fun onSupportActionModeFinished(mode: androidx.appcompat.view.b_2?)
}
