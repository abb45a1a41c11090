/*
 * Holds editing state for men's sizes. editMenSize passes a measurement and its source to the
 * repository together with instaID, which is read at call time and stays empty until assigned. The
 * edit* properties expose the repository's per-size observation streams, taken once at
 * construction. The five update flags are independent LiveData.
 */
package com.telnovan.android.ui.activity.measurement

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.repository.MeasurementActivityRepository

open class MeasurementActivityViewModel(
    private var repository: MeasurementActivityRepository
) : ViewModel() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var bundle: Bundle
    /**
     * Each flag starts false, not null.
     */
    var suitSizeUpdated: MutableLiveData<Boolean> = MutableLiveData(false);
    var shirtSleeveSizeUpdated: MutableLiveData<Boolean> = MutableLiveData(false);
    var neckSizeUpdated: MutableLiveData<Boolean> = MutableLiveData(false);
    var inseamSizeUpdated: MutableLiveData<Boolean> = MutableLiveData(false);
    var waistSizeUpdated: MutableLiveData<Boolean> = MutableLiveData(false);


    fun editMenSize(measurement: Measurement, from: String) {
        repository.editValue(instaID, measurement, from)

    }

    val editInseamSizeMen = repository.observeEditInseamSizeMen()

    val editWaistSizeMen = repository.observeEditWaistSizeMen()

    val editNeckSizeMen = repository.observeEditNeckSizeMen()

    val editShirtSizeMen = repository.observeEditShirtSizeMen()

    val editSuitSizeMen = repository.observeEditSuitSizeMen()
    var instaID: String = ""


}
