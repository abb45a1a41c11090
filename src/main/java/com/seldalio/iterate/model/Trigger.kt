/*
 * Pairs a trigger kind with its options; neither field is nullable.
 */
package com.seldalio.iterate.model

import androidx.annotation.Keep

@Keep
data class Trigger(
    val type: TriggerType,
    val options: TriggerOptions
)
