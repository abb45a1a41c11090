/*
 * Enum of trigger kinds; Gson maps each JSON string to its constant through the matching
 * SerializedName.
 */
package com.seldalio.iterate.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class TriggerType(val value: String) {
    @SerializedName("exit")
    EXIT("exit"),

    @SerializedName("scroll")
    SCROLL("scroll"),

    @SerializedName("seconds")
    SECONDS("seconds");
}
