/*
 * Exposes the repository's user and gender, holds a bitmap and rotation that screens can share,
 * and forwards the measurement-video flag to the repository.
 */
package com.telnovan.android.ui.activity.aftermeasurement

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.repository.AfterMeasurementActivityRepository

class AfterMeasurementActivityViewModel (private val repository: AfterMeasurementActivityRepository): ViewModel() {
    val user: User get() = repository.user
    val userGender: User.Gender get() = repository.userGender
    var bitmap: Bitmap? = null
    var rotation = 0f

    fun setHasMeasurementVideo() {
        repository.setHasMeasurementVideo()
    }
}
