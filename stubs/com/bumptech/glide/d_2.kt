// Stand-in for a Compose list function R8 merged into a class in Glide's package (obfuscated name): hands the items to their host.
package com.bumptech.glide

import lists.ItemsHost
import runtime.Composer

object d_2 {
    @JvmStatic
    fun h(host: ItemsHost, items: Collection<*>, composer: Composer, changed: Int) {
        host.items = items
    }
}
