/*
 * Provides factory methods for a logged-in measurement-complete fragment subclass that adds no
 * behavior of its own. One overload returns an instance with no arguments; the other packs the
 * measurement, date, body level and error flag into the arguments bundle under fixed string keys.
 */
package com.telnovan.android.ui.features.mtcomplete

import androidx.core.os.bundleOf
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.ui.features.mnt_complete_9.measurement_complete_logged_in.MeasurementCompleteLoggedInFragment

/**
 * Child of MeasurementCompleteLoggedInFragment, used for a logged-in user on the measurement complete screen.
 */
class MeasurementCompleteLoginChildFragment : MeasurementCompleteLoggedInFragment() {

    companion object {
        /**
         * The returned fragment's arguments stay null, so none of the keys below are present.
         */
        fun getInstance(): MeasurementCompleteLoginChildFragment {
            return MeasurementCompleteLoginChildFragment()
        }

        fun getInstance(
            measurement: Measurement,
            date: String,
            bodyLevel: String,
            showError: Boolean
        ): MeasurementCompleteLoginChildFragment {
            val fragment = MeasurementCompleteLoginChildFragment()
            // The reading side must use these exact keys; bundleOf throws IllegalArgumentException
            // if Measurement is neither Parcelable nor Serializable.
            val bundle = bundleOf(
                "measurement" to measurement,
                "measurement_date" to date,
                "measurement_body_level" to bodyLevel,
                "showError" to showError
            )

            fragment.arguments = bundle
            return fragment
        }
    }
}
