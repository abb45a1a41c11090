// Stand-in for the Iterate SDK's survey prompt model (com.seldalio.iterate.model.Prompt): the prompt's message and button text.
package com.seldalio.iterate.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Prompt(val message: String?, val buttonText: String?) : Parcelable
