/*
 * A sign-in fragment subclass whose factory can record the caller's tag in its arguments.
 */
package com.telnovan.android.ui.features.signin

import android.os.Bundle

class SignInChildFragment : SignInFragment() {

    companion object {
        private const val OPENED_FROM = "OPENED_FROM"
        fun getInstance() = SignInChildFragment()

        /**
         * The tag is stored under OPENED_FROM in arguments, which survive fragment recreation.
         */
        fun getInstance(tag:String) = SignInChildFragment().apply {
            Bundle().also {
                it.putString(OPENED_FROM, tag)
            }.also {
                arguments = it
            }
        }
    }


}
