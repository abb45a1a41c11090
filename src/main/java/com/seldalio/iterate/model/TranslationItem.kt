/*
 * Parcelable holder of one nullable text, the value type of Translation.items.
 */
package com.seldalio.iterate.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TranslationItem(
    val text: String?
) : Parcelable
