/*
 * Holds the read and write flags that Gson parses from a JSON object.
 */
package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName

data class ReadWritePermissions(
    @SerializedName("read")
    val read: Boolean,
    @SerializedName("write")
    val write: Boolean
)
