/*
 * Gson reads one permissions entry, stored under a fixed JSON key, into ReadWritePermissions.
 */
package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName

data class ACL(
    @SerializedName("yamg5Es1CO")
    val yamg5Es1CO: ReadWritePermissions
)
