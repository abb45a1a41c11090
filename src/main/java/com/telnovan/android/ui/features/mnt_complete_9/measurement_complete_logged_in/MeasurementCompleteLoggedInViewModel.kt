/*
 * Exposes the repository's measurement report and chooses which body sections it should show,
 * based on what the cart needs. checkBodyLevel runs once at construction and can be called again
 * later. It sets bodyLevel and the two showing flags together. The remaining members pass through
 * to the repository for the cart, name and gender, or format the current time.
 */
package com.telnovan.android.ui.features.mnt_complete_9.measurement_complete_logged_in

import android.annotation.SuppressLint

import androidx.lifecycle.ViewModel

import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.repository.MeasurementCompleteLoggedInRepository

import java.text.SimpleDateFormat
import java.util.Calendar

class MeasurementCompleteLoggedInViewModel(
    private val repository: MeasurementCompleteLoggedInRepository
) : ViewModel() {
    val measurement = repository.observeMeasurementReport()

    private fun doesCurrentCartRequireLowerBody(): Boolean {
        return repository.doesCurrentCartRequireLowerBody()
    }

    private fun doesCurrentCartRequireUpperBody(): Boolean {
        return repository.doesCurrentCartRequireUpperBody()
    }

    /**
     * These initializers must stay above the init block, because Kotlin runs them in source order.
     * Placed below it, they would overwrite what checkBodyLevel sets.
     */
    var bodyLevel = FULL_BODY
    var showingUpperBodyMr = true
    var showingLowerBodyMr = true

    init {
        checkBodyLevel()
    }

    fun checkBodyLevel() {
        // The !! throws NullPointerException if the repository returns a null cart. An empty cart
        // shows the full body.
        val emptyCheckout = getCartItems()!!.isEmpty()
        if (emptyCheckout) {
            bodyLevel = FULL_BODY
            showingUpperBodyMr = true
            showingLowerBodyMr = true
        } else if (doesCurrentCartRequireLowerBody() && doesCurrentCartRequireUpperBody()) {
            bodyLevel = FULL_BODY
            showingUpperBodyMr = true
            showingLowerBodyMr = true
        } else if (doesCurrentCartRequireLowerBody()) {
            bodyLevel = LOWER_BODY
            showingUpperBodyMr = false
            showingLowerBodyMr = true
        } else {
            bodyLevel = UPPER_BODY
            showingUpperBodyMr = true
            showingLowerBodyMr = false
        }
    }

    fun getCartItems() = repository.getCartItems()

    fun getFirstName() = repository.getFirstName()

    fun getLastName() = repository.getLastName()

    @SuppressLint("SimpleDateFormat")
    fun getCurrentDate(): String {
        val c = Calendar.getInstance()
        // The pattern gives a 12-hour time with an AM/PM marker, in the default locale and time
        // zone.
        val sdf = SimpleDateFormat(DATE_PATTERN)
        return sdf.format(c.time)
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var measurementObject: Measurement

    fun getGender(): User.Gender = repository.getGender()

    companion object {
        const val DATE_PATTERN = "MMM dd yyyy, hh:mm a"

        const val UPPER_BODY = "upperBody"
        const val LOWER_BODY = "lowerBody"
        const val FULL_BODY = "fullBody"
    }
}
