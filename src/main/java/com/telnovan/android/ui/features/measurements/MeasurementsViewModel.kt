/*
 * Bridges a measurements screen to MeasurementsRepository: most members expose the repository's
 * LiveData streams or forward single queries about login, recorded video, cart and user name and
 * gender. The view model also keeps a little mutable state of its own: the chosen body level, the
 * fetched id and a date. Two methods copy a stream's current value into that state, so they only
 * see data the repository has already published.
 */
package com.telnovan.android.ui.features.measurements

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.model.mr.WomanBrandSizes
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.repository.MeasurementsRepository
import java.util.Date
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class MeasurementsViewModel(private val repository: MeasurementsRepository) : ViewModel() {

    val measurement = repository.observeMeasurementReport()

    val measurementNotGetted = repository.observeMeasurementReportNotGetted()
    private var mUploadId: String? = null
    var measurementObject: Measurement? = null
    val brandSizes: LiveData<ArrayList<WomanBrandSizes>?> = repository.observeBrandSizes()

    /**
     * Stays empty until getRequestMeasurementReportDataRemote's coroutine finishes its assignment.
     */
    var instaId: String = ""

    val measurementDate = repository.observeMeasurementReportDate()
    val measurementBodyLevel = repository.observeMeasurementReportBodyLevel()
    val objectIdLiveData = repository.observeObjectId()
    val measurementReportLiveData = repository.observeMeasurementMutableLiveData()
    var date: Date = Date()


    fun isLoggedIn(): Boolean {
        return repository.isLoggedIn()
    }

    fun updateBodyLevel() {
        // Copies the latest published value; if the stream has none yet, toString on null gives
        // the text "null".
        bodyLevel = measurementBodyLevel.value.toString()
    }


    fun setLiveDataNull() {
        repository.setLiveDataNull()
    }

    fun getRequestMeasurementReportDataRemote() {
        // Debug log call through Timber, with no format arguments
        Timber.d("")
        // Runs on the IO dispatcher and is cancelled with viewModelScope when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.getInstantBetaId()
            // Read only after getInstantBetaId returns in the same coroutine; a null value is
            // stored as the text "null".
            instaId = objectIdLiveData.value.toString()
        }
    }

    fun hasRecordedMeasurementVideo(): Boolean {
        return repository.hasRecordedMeasurementVideo()
    }

    /**
     * Starts as FULL_BODY and is overwritten by updateBodyLevel; the companion constants give the
     * body-level texts used here.
     */
    var bodyLevel: String = FULL_BODY
    var showingUpperBodyMr: Boolean = true
    var showingLowerBodyMr: Boolean = true

    /**
     * Determines if current cart items require upper body measurements
     */
    private fun doesCurrentCartRequireUpperBody(): Boolean {
        return repository.doesCurrentCartRequireUpperBody()
    }

    /**
     * Determines if current cart items require lower body measurements
     */
    private fun doesCurrentCartRequireLowerBody(): Boolean {
        return repository.doesCurrentCartRequireLowerBody()
    }

    /**
     * Gets the user's cart items
     * @return MutableList of cart items
     */
    fun getCartItems(): MutableList<CartEntry>? {
        return repository.getCartItems()
    }

    /**
     * Gets the user's first name
     * @return user's first name
     */
    val firstName: String?
        get() = repository.getFirstName()

    /**
     * Gets the user's last name
     * @return user's last name
     */
    val lastName: String?
        get() = repository.getLastName()

    /**
     * Gets the user's gender
     * @return user's gender
     */
    val gender: User.Gender
        get() = repository.getGender()

    companion object {

        const val UPPER_BODY: String = "upperBody"
        const val LOWER_BODY: String = "lowerBody"
        const val FULL_BODY: String = "fullBody"

        // Key texts kept beside the body-level values; nothing in this class reads them.
        const val OBJECT_ID: String = "objectId"
        const val INSTANT_BETA_ID: String = "instantBetaId"
    }
}
