/*
 * Parcelable model pairing a language with optional text items keyed by string.
 */
package com.seldalio.iterate.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Translation(
    val language: String,
    val items: Map<String, TranslationItem>?
) : Parcelable
