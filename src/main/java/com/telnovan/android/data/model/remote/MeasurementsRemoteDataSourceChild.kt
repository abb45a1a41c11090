/*
 * Loads the newest RECEIVED InstantBeta record of currentUser and publishes its measurement data
 * through LiveData inherited from MeasurementsRemoteDataSource. getInstantBetaId builds a
 * one-record query and hands it, with this source, to MeasurementQueryCallback.
 * onMeasurementsFound decodes each record according to the current user's gender. Man values are
 * stored through setMeasurement and read back with getMeasurement. Woman values go into the
 * private womenMeasurement and womenBrandSizes fields. Only a record that has
 * measurementsComputedAt publishes its object id, date, body level and measurements. Errors and
 * empty results post an ERROR Resource instead.
 */
package com.telnovan.android.data.model.remote

import com.telnovan.android.data.model.getMeasurementValues
import com.telnovan.android.data.model.mr.WomanBrandSizes
import com.telnovan.android.data.model.mr.WomanMeasurement
import com.telnovan.android.data.model.mr.getWomanBrandSizesObject
import com.telnovan.android.data.model.mr.getWomanMeasurementValues
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.remote.datasource.MeasurementsRemoteDataSource
import com.telnovan.android.data.repository.utils.Resource
import com.telnovan.android.data.repository.utils.Status
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import timber.log.Timber
import measurement.callbacks.MeasurementQueryCallback

class MeasurementsRemoteDataSourceChild : MeasurementsRemoteDataSource() {

    /**
     * Reset to null for each record, so a value from an earlier call is never posted for a later
     * record.
     */
    private var womenMeasurement: WomanMeasurement? = null
    private var womenBrandSizes: ArrayList<WomanBrandSizes>? = null

    /**
     * Returns nothing; the query runs in the background and its outcome arrives only through the
     * callback.
     */
    override fun getInstantBetaId() {
        val query = ParseQuery.getQuery<ParseObject>("InstantBeta").apply {
            Timber.d(this.toString())
            whereEqualTo("ownerPointer", currentUser)
            whereEqualTo("clientStatus", "RECEIVED")
            orderByDescending("createdAt")
            limit = 1
        }
        query.findInBackground(MeasurementQueryCallback(this, query, 0))
    }

    /**
     * An error posts ERROR carrying its message. A null list with no error throws at the !!
     * operator. An empty list posts ERROR with no message and also posts 0 to
     * reportNotGettedMutableLiveData.
     */
    fun onMeasurementsFound(query: ParseQuery<ParseObject>, resultList: MutableList<ParseObject>?,
                            error: ParseException?) {
        error?.let {
            measurementMutableLiveData.postValue(Resource(Status.ERROR, "${error.message}"))
            Timber.d("An error has occurred: $error")
        } ?: run {
            resultList!!
                .takeIf { it.isNotEmpty() }?.let { list ->
                    Timber.d(list.toString())
                    list.forEach {
                        Timber.d("")
                        Timber.d(it.toString())
                        // Both stored values are cleared before decoding. A user with no gender,
                        // or no current user, hits the empty else branch and is left with nothing
                        // to publish.
                        womenMeasurement = null
                        setMeasurement(null)
                        when (User.current()?.gender) {
                            User.Gender.Man -> {
                                setMeasurement(getMeasurementValues(it))
                            }
                            User.Gender.Woman -> {
                                womenMeasurement = getWomanMeasurementValues(it)
                                // womenBrandSizes is not reset per record, so it keeps its
                                // previous value until a woman's record replaces it.
                                womenBrandSizes = getWomanBrandSizesObject(it)
                            }
                            else -> {

                            }
                        }

                        Timber.d(womenMeasurement.toString())
                        // A record without measurementsComputedAt is decoded but publishes
                        // nothing, and the query is not cancelled for it.
                        if (it.get("measurementsComputedAt") != null) {
                            objectID = it.objectId
                            query.cancel()
                            // String templates turn a missing field into the text "null"; for
                            // example, an absent bodyLevel posts "null" rather than a null value.
                            val date = "${it["measurementsComputedAt"]}"
                            val currentModel = "${it["bodyLevel"]}"
                            objectIdMutableLiveData.postValue(objectID)
                            dateMutableLiveData.postValue(date)
                            bodyLevelMutableLiveData.postValue(currentModel)

                            // For a woman, brand sizes are posted only when measurements are also
                            // non-null.
                            when (User.current()?.gender) {
                                User.Gender.Woman -> {
                                    womenMeasurement?.let {
                                        mutableLiveData.postValue(womenMeasurement)
                                        womenBrandSizes?.let {
                                            brandSizesMutableLiveData.postValue(womenBrandSizes)
                                        }
                                    }
                                }
                                User.Gender.Man -> {
                                    getMeasurement()?.let {
                                        mutableLiveData.postValue(getMeasurement())
                                        // The return ends onMeasurementsFound entirely after the
                                        // first man record that has a measurement, so later
                                        // records are skipped; the woman branch keeps looping
                                        // instead.
                                        return
                                    }
                                }
                                else -> {

                                }
                            }
                        }
                    }
                } ?: run {
                measurementMutableLiveData.postValue(Resource(Status.ERROR))
                reportNotGettedMutableLiveData.postValue(0)
            }
        }
    }
}
