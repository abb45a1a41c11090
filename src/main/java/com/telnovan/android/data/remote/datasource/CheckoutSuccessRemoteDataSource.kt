package com.telnovan.android.data.remote.datasource

import com.telnovan.android.data.model.parse.User
import q4.Address

/**
 * address is read from the current user on every access and is never cached.
 */
class CheckoutSuccessRemoteDataSource {

    // /////////////// Preferred address
    val address: Address
        get() = User.current().preferredMyAddress
}
