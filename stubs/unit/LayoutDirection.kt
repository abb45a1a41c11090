// Stand-in for Compose UI's LayoutDirection (Compose not served).
package unit

enum class LayoutDirection { Ltr, Rtl }
