/*
 * A subclass of AccountFragment that adds only a factory returning a new instance.
 */
package com.telnovan.android.ui.features.account

class AccountChildFragment : AccountFragment() {
    companion object {
        fun getInstance(): AccountChildFragment = AccountChildFragment()
    }
}
