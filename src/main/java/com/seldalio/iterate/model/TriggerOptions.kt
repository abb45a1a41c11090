/*
 * Options for a trigger, holding a nullable seconds count.
 */
package com.seldalio.iterate.model

import androidx.annotation.Keep

@Keep
data class TriggerOptions(
    val seconds: Int?
)
