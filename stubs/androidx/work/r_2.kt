// Stand-in for WorkManager's Logger (obfuscated androidx.work.r_2): a() gives the logger.
package androidx.work

object r_2 {
    @JvmStatic
    fun a(): r_2 = this
}
