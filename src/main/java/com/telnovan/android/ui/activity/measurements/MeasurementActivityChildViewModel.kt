/*
 * Holds per-measurement update flags and brand size lists for the measurement screen, and exposes
 * a refresh stream and per-field edit streams that it reads from the repository once, at
 * construction. Edits leave through editWomenBodySize, keyed by the inherited instaID.
 */
package com.telnovan.android.ui.activity.measurements

import androidx.lifecycle.MutableLiveData
import com.telnovan.android.data.model.mr.WomanBrandSizes
import com.telnovan.android.data.model.mr.WomanMeasurement
import com.telnovan.android.data.model.repository.MeasurementActivityChildRepository
import com.telnovan.android.ui.activity.measurement.MeasurementActivityViewModel

class MeasurementActivityChildViewModel(private var repository: MeasurementActivityChildRepository) : MeasurementActivityViewModel(repository) {

    /**
     * Each updated flag starts false until a new value is posted.
     */
    var womanBodyBustSizeUpdated: MutableLiveData<Boolean> = MutableLiveData(false)
    var womanBodyWaistSizeUpdated: MutableLiveData<Boolean> = MutableLiveData(false)
    var womanBodyHipSizeUpdated: MutableLiveData<Boolean> = MutableLiveData(false)
    var womanBodyInseamSizeUpdated: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * These are plain lists rather than LiveData, so filling or clearing them notifies no
     * observer.
     */
    var womanBrandSizesDress: ArrayList<WomanBrandSizes> = kotlin.collections.ArrayList()
    var womanBrandSizesTop: ArrayList<WomanBrandSizes> = kotlin.collections.ArrayList()
    var womanBrandSizesBottom: ArrayList<WomanBrandSizes> = kotlin.collections.ArrayList()

    /**
     * Each observe call runs once when the view model is built, so every observer of a field
     * shares that one object.
     */
    val refreshMeasurement = repository.observeMeasurementRefresh()
    val editHip = repository.observeEditHip()
    val editWaist = repository.observeEditWaist()
    val editInseam = repository.observeEditInseam()
    val editBust = repository.observeEditBust()

    fun editWomenBodySize(measurement: WomanMeasurement, from: String) {
        // instaID comes from MeasurementActivityViewModel, and the from label is passed to the
        // repository unchanged.
        repository.editWomanValue(instaID, measurement, from)
    }
}
