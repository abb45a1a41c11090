package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName as SerializedNameAnnotation

/**
 * Two independent flags: a true write says nothing about read.
 */
data class ReadWritePermissions(
    @SerializedNameAnnotation("read")
    val read: Boolean,
    @SerializedNameAnnotation("write")
    val write: Boolean
)
