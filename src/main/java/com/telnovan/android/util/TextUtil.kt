/*
 * Text helpers for Android views: email matching, showing or hiding a TextView by its text, and
 * finding or splitting on an S, R or L letter in a value.
 */
package com.telnovan.android.util

import android.view.View
import android.widget.TextView
import java.util.regex.Pattern

object TextUtil {

    /**
     * Case-insensitive. The lookahead limits the whole address to 6–254 characters starting with a
     * letter or digit, and the local part is 1–64 characters. Possessive quantifiers stop
     * backtracking.
     */
    private val EMAIL_PATTERN: Pattern = Pattern.compile(
        "^(?=[A-Z0-9][A-Z0-9@._%+-]{5,253}+$)[A-Z0-9._%+-]{1,64}+@(?:(?=[A-Z0-9-]{1,63}+\\.)[A-Z0-9]++(?:-[A-Z0-9]++)*+\\.){1,8}+[A-Z]{2,63}+$",
        Pattern.CASE_INSENSITIVE
    )

    fun setTextAndVisibility(view: TextView, text: String) {
        // Blank text hides the view with GONE and leaves its old text in place.
        if (!text.isBlank()) {
            view.text = text
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    fun isEmailAddress(text: String?): Boolean {
        return text != null && EMAIL_PATTERN.matcher(text).matches()
    }

    fun getLetter(value: String): String {
        // Checks S, then R, then L, so "RL" gives "R"; a value with none of them also gives "S".
        return when {
            value.contains("S") ->  "S"
            value.contains("R") ->  "R"
            value.contains("L") ->  "L"
            else -> {
                "S"
            }
        }
    }

    fun separateByLetter(value: String): Array<String> {
        // Uses the same S, R, L priority, e.g. "12S5" gives ["12","5"]; a value with none of them
        // gives an empty array.
        var result: Array<String> = arrayOf()
        when {
            value.contains("S") -> {
                result = value.split("S").toTypedArray()
            }
            value.contains("R") -> {
                result = value.split("R").toTypedArray()
            }
            value.contains("L") -> {
                result = value.split("L").toTypedArray()
            }
        }
        return result
    }

    /***
     * Return -1.0 if the text does not represent a number
     */
    fun parsePositiveNumber(text: String): Double =
        try {
            text.toDouble()
        } catch (e: NumberFormatException) {
            -1.0
        }

}
