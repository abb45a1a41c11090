package com.seldalio.iterate.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
enum class TriggerType(val value: String) {
    /**
     * Each annotation name equals the value string; change both together.
     */
    @b_2("exit")
    EXIT("exit"),

    @b_2("scroll")
    SCROLL("scroll"),

    @b_2("seconds")
    SECONDS("seconds");
}
