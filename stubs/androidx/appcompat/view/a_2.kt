// Stand-in for AppCompat's ActionMode.Callback (obfuscated androidx.appcompat.view.a_2): c create, e prepare, d item clicked, a destroyed.
package androidx.appcompat.view

import android.view.MenuItem

interface a_2 {
    fun c(mode: b_2?, menu: m.k?): Boolean

    fun e(mode: b_2?, menu: m.k?): Boolean

    fun d(mode: b_2?, item: MenuItem?): Boolean

    fun a(mode: b_2?)
}
