/*
 * Measurements view model that also keeps one optional WomanMeasurement object for its screen.
 */
package com.telnovan.android.ui.features.measurements

import com.telnovan.android.data.model.mr.WomanMeasurement
import com.telnovan.android.data.repository.MeasurementsRepository

class MeasurementsChildViewModel(repository: MeasurementsRepository) : MeasurementsViewModel(repository) {
    var womanMeasurementObject: WomanMeasurement? = null

}
