// Stand-in for an androidx.activity internal posted action (obfuscated androidx.activity.n_2, not in activity 1.2): a runs the action the given holder keeps.
package androidx.activity

class n_2(private val action: Runnable) {
    companion object {
        @JvmStatic
        fun a(holder: n_2) = holder.action.run()
    }
}
