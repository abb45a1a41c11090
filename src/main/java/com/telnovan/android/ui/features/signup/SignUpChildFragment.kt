/*
 * Creates instances of this SignUpFragment subclass: getInstance stores the given tag in the
 * arguments under OPENED_FROM, while instance builds a new fragment without arguments on every
 * read.
 */
package com.telnovan.android.ui.features.signup

import android.os.Bundle

class SignUpChildFragment : SignUpFragment() {

    companion object {
        const val OPENED_FROM = "OPENED_FROM"
        val instance: SignUpChildFragment
            get() {
                return SignUpChildFragment()
            }

        fun getInstance(tag: String) : SignUpChildFragment {
            return SignUpChildFragment().apply {
                arguments = Bundle().apply { putString(OPENED_FROM, tag) }
            }
        }
    }
}
