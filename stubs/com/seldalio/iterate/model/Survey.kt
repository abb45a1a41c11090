// Stand-in for the Iterate SDK's survey model (com.seldalio.iterate.model.Survey): what a survey is shown with; nothing in the app reads its fields.
package com.seldalio.iterate.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Survey(
    val id: String?,
    val companyId: String?,
    val title: String?,
    val prompt: Prompt?,
    val color: String?,
    val colorDark: String?,
    val primaryButtonText: String?,
    val textFont: String?,
    val translations: List<Translation>?,
    val buttonFont: String?
) : Parcelable
