/*
 * Exposes the current User's sign-in state, name, email and gender, calling User.current() again
 * on every property read instead of caching.
 */
package com.telnovan.android.data.remote.datasource

import com.telnovan.android.data.model.parse.User

class AccountRemoteDataSource {

    val isLoggedIn: Boolean
        get() = User.current().isLoggedIn

    val firstName: String?
        get() = User.current().firstName

    val lastName: String?
        get() = User.current().lastName

    val email: String?
        get() = User.current().email

    val gender: User.Gender
        get() = User.current().gender
}
