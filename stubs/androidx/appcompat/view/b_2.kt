// Stand-in for AppCompat's ActionMode (obfuscated androidx.appcompat.view.b_2).
package androidx.appcompat.view

open class b_2
