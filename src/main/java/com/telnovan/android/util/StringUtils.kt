/*
 * Small string helpers: a null check that also matches text, camel-case joining and sign
 * stripping.
 */
package com.telnovan.android.util

import java.util.Locale

fun String?.isNull(): Boolean {
    if (this == null) return true
    // The literal text "null" counts as null too.
    if (this.contentEquals("null")) return true
    return false
}

fun lowerCamelCaseName(vararg nameParts: String?): String {
    // Null and empty parts are dropped. For ("user", null, "", "name"), the parts become
    // ["user","name"], giving "user" + "Name" = "userName".
    val nonEmptyParts = nameParts.mapNotNull{ it?.takeIf{ it.isNotEmpty()} }
    return nonEmptyParts
        .drop(1).joinToString(
            separator = "",
            prefix = nonEmptyParts.firstOrNull() ?: ""
        ){
            it.replaceFirstChar {
                if (it.isLowerCase())
                    it.titlecase(Locale.getDefault())
                else it.toString()
            }
        }
}

/**
 * Removes every plus and minus sign, e.g. "+1.5" becomes "1.5".
 */
fun String.setMeasurement(): String {
    var m = this
    if(m.contains("+")) {
        m = m.replace("+", "")
    }
    if(m.contains("-")){
        m = m.replace("-", "")
    }
    return m
}
