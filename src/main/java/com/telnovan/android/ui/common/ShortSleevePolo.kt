/*
 * Polo companion with type name ShortSleevePolo, shown as Polo, inheriting PoloCompanion's fields.
 */
package com.telnovan.android.ui.common

object ShortSleevePolo : PoloCompanion("ShortSleevePolo", "Polo")
