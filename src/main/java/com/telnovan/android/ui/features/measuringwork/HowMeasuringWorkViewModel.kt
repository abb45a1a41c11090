/*
 * Passes the cart's upper-body and lower-body requirement checks and the user's gender from the
 * repository to the fragment, calling the repository each time.
 */
package com.telnovan.android.ui.features.measuringwork

import androidx.lifecycle.ViewModel
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.repository.HowMeasuringWorkRepository

class HowMeasuringWorkViewModel(
    private val repository: HowMeasuringWorkRepository,
) : ViewModel() {

    fun doesCurrentCartRequireLowerBody() = repository.doesCurrentCartRequireLowerBody()
    fun doesCurrentCartRequireUpperBody() = repository.doesCurrentCartRequireUpperBody()
    fun getGender(): User.Gender = repository.getGender()
}
