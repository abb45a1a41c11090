// Stand-in for AndroidX core's Insets (obfuscated f1.f_2): c converts platform insets.
package f1

class f_2(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int) {
    override fun toString(): String = "Insets{left=$left, top=$top, right=$right, bottom=$bottom}"

    companion object {
        @JvmStatic
        fun c(insets: android.graphics.Insets): f_2 = f_2(insets.left, insets.top, insets.right, insets.bottom)
    }
}
