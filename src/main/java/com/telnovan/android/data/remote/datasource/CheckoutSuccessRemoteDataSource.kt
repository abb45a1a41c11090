/*
 * Reads the current User's preferred address as a Guava Optional, fetched afresh from
 * User.current() on every access.
 */
package com.telnovan.android.data.remote.datasource

import com.telnovan.android.data.model.parse.User
import com.google.common.base.Optional
import com.telnovan.android.data.model.pojo.MyAddress

class CheckoutSuccessRemoteDataSource {

    // /////////////// Preferred address
    val address: Optional<MyAddress>
        get() = User.current().preferredMyAddress
}
