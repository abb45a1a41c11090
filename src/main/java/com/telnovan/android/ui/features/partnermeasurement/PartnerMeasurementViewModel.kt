/*
 * Connects the partner measurement screen to PartnerMeasurementRepository. Report, brand sizes,
 * date, body level and object id are repository LiveData streams exposed as they are, and user and
 * cart getters query the repository on every read. The class also holds screen state: instaId,
 * bodyLevel and the upper and lower body visibility flags. getRequestMeasurementReportDataRemote
 * and updateBodyLevel copy the current LiveData value at the moment of the call, so they see only
 * what has been emitted by then.
 */
package com.telnovan.android.ui.features.partnermeasurement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.model.mr.WomanMeasurement
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.repository.PartnerMeasurementRepository
import com.telnovan.android.data.repository.utils.Resource
import java.util.Date
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PartnerMeasurementViewModel(
    private val repository: PartnerMeasurementRepository,
) : ViewModel() {
    private var mUploadId: String? = null
    var measurementObject: Measurement? = null
    var womanMeasurementObject: WomanMeasurement? = null

    fun setLiveDataNull() {
        repository.setLiveDataNull()
    }

    val measurementNotGetted: LiveData<Any?> =
        repository.observeMeasurementReportNotGetted()

    fun isLoggedIn(): Boolean =
        repository.isLoggedIn()

    var instaId: String = ""
    var date: Date = Date()

    fun getRequestMeasurementReportDataRemote() {
        Timber.d("")
        // Runs the repository request on the IO dispatcher, then stores the current
        // objectIdLiveData value as text; if nothing has been emitted yet, instaId becomes the
        // string "null".
        viewModelScope.launch(Dispatchers.IO) {
            repository.getInstantBetaId()
            instaId = objectIdLiveData.getValue().toString()
        }
    }

    val measurement: LiveData<Any?> =
        repository.observeMeasurementReport()

    val brandSizes: LiveData<Any?> =
        repository.observeBrandSizes()

    val measurementDate: LiveData<String> =
        repository.observeMeasurementReportDate()

    val measurementBodyLevel: LiveData<String> =
        repository.observeMeasurementReportBodyLevel()

    val objectIdLiveData: LiveData<String> =
        repository.observeObjectId()

    val measurementReportLiveData: LiveData<Resource<Measurement?>> =
        repository.observeMeasurementMutableLiveData()

    fun updateBodyLevel() {
        // Takes the latest body level as text; with no value yet, bodyLevel becomes "null" rather
        // than keeping its default.
        bodyLevel = measurementBodyLevel.getValue().toString()
    }

    /**
     * This getter and the ones below it query the repository on every access, so two reads can
     * differ.
     */
    val cartItems: List<CartEntry>?
        get() = repository.getCartItems()

    /**
     * Starts equal to FULL_BODY and changes only through direct assignment or updateBodyLevel.
     */
    var bodyLevel: String = "fullBody"

    /**
     * Both visibility flags start as true.
     */
    var showingUpperBodyMr: Boolean = true

    var showingLowerBodyMr: Boolean = true

    val gender: User.Gender
        get() = repository.getGender()

    val firstName: String?
        get() = repository.getFirstName()

    val lastName: String?
        get() = repository.getLastName()

    fun hasRecordedMeasurementVideo(): Boolean =
        repository.hasRecordedMeasurementVideo()

    private fun doesCurrentCartRequireUpperBody(): Boolean =
        repository.doesCurrentCartRequireUpperBody()

    private fun doesCurrentCartRequireLowerBody(): Boolean =
        repository.doesCurrentCartRequireLowerBody()

    /**
     * FULL_BODY, UPPER_BODY and LOWER_BODY are body-level strings, and FULL_BODY equals
     * bodyLevel's initial value.
     */
    companion object {
        const val FULL_BODY = "fullBody"
        const val UPPER_BODY = "upperBody"
        const val LOWER_BODY = "lowerBody"
        const val INSTANT_BETA_ID = "instantBetaId"
        const val OBJECT_ID = "objectId"
    }
}
