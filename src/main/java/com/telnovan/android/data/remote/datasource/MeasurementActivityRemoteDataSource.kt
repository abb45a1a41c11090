/*
 * Saves edited body sizes to the current User's newest RECEIVED InstantBeta record on the Parse
 * server and reports the outcome through LiveData. editValue turns the Measurement into a map and
 * starts an asynchronous query for that record, handing the map, this data source, the screen tag
 * and the query to MeasurementActivityCallback. onEditResults takes the same map, tag and query
 * along with the query result. It writes the map into the record's sizes field, saves it, and
 * posts true or false to the LiveData chosen by the tag.
 */
package com.telnovan.android.data.remote.datasource

import androidx.lifecycle.MutableLiveData
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.model.getMeasurementMap
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.ui.features.how_sizes_work.HowInseamsSizeWorkFragment
import com.telnovan.android.ui.features.how_sizes_work.HowNeckSizesWorksFragment
import com.telnovan.android.ui.features.how_sizes_work.HowShirtSleeveSizeWorksFragment
import com.telnovan.android.ui.features.how_sizes_work.HowSuitSizesWorkFragment
import com.telnovan.android.ui.features.how_sizes_work.HowWaistSizeWorkFragment
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import timber.log.Timber
import measurement.callbacks.MeasurementActivityCallback

open class MeasurementActivityRemoteDataSource {
    var measurement: Measurement? = null
    val mutableLiveData = MutableLiveData<Boolean>()
    /**
     * Each edit LiveData gets true after a successful save or false after a failed query or save;
     * postValue delivers the value to observers on the main thread later.
     */
    val editInseamSizeMenLiveData = MutableLiveData<Boolean>()
    val editWaistSizeMenLiveData = MutableLiveData<Boolean>()
    val editNeckSizeLiveData = MutableLiveData<Boolean>()
    val editShirtSizeLiveData = MutableLiveData<Boolean>()
    val editSuitSizeLiveData = MutableLiveData<Boolean>()

    /**
     * Re-read on every access, so the query matches whichever user is signed in when editValue
     * runs.
     */
    internal val currentUser: User
        get() = User.current()

    // Reports the result of an edit to the LiveData of the screen identified by its tag
    private fun setLiveDataMenByTag(from: String, value: Boolean) {
        // A tag matching none of the five screens posts nothing, so no observer hears the result.
        if (from == HowInseamsSizeWorkFragment.TAG) {
            editInseamSizeMenLiveData.postValue(value)
        } else if (from == HowShirtSleeveSizeWorksFragment.TAG) {
            editShirtSizeLiveData.postValue(value)
        } else if (from == HowSuitSizesWorkFragment.TAG) {
            editSuitSizeLiveData.postValue(value)
        } else if (from == HowWaistSizeWorkFragment.getTAG()) {
            editWaistSizeMenLiveData.postValue(value)
        } else if (from == HowNeckSizesWorksFragment.TAG) {
            editNeckSizeLiveData.postValue(value)
        }
    }

    // Writes the edited sizes into the user's latest received measurement
    fun editValue(instaID: String, measurement: Measurement, from: String) {
        Timber.d("editValue")
        // This map replaces the record's whole sizes field later, not individual keys.
        val measurementMap = getMeasurementMap(measurement)
        val query = ParseQuery.getQuery<ParseObject>("InstantBeta")
        Timber.d("editValue measurementMap = $measurementMap")
        // Only records owned by the current User with clientStatus RECEIVED qualify.
        query.whereEqualTo("ownerPointer", currentUser)
        query.whereEqualTo("clientStatus", "RECEIVED")
        // Newest first with limit 1, so at most one record, the latest by createdAt, is edited.
        query.orderByDescending("createdAt")
        query.limit = 1
        // The query is passed along so the result handler can cancel it once the outcome is known.
        query.findInBackground(MeasurementActivityCallback(measurementMap, this, from, query, 1))
    }

    fun onEditResults(measurementMap: HashMap<String, Any>, from: String, query: ParseQuery<ParseObject>,
                      list: List<ParseObject>?, e: ParseException?) {
        // A query error posts false, but an empty list posts nothing, leaving observers without a
        // result.
        if (e == null) {
            // When e is null the list must be non-null, since the !! throws otherwise.
            if (list!!.isNotEmpty()) {
                // With the limit of 1 set in editValue, this loop runs at most once per edit.
                for (parseObject in list) {
                    Timber.d("before edit put")
                    Timber.d("parseObject = $parseObject")
                    // put swaps in the whole map, so keys missing from measurementMap disappear
                    // from sizes.
                    parseObject.put("sizes", measurementMap)
                    Timber.d("updatedPO : ${parseObject.get("sizes")}")
                    // The LiveData is posted only inside this callback, so observers learn the
                    // result after the server answers the save.
                    parseObject.saveInBackground { saveError ->
                        if (saveError == null) {
                            setLiveDataMenByTag(from, true)
                            query.cancel()
                            Timber.d("edit single save : ${parseObject.get("sizes")}")
                        } else {
                            setLiveDataMenByTag(from, false)
                            query.cancel()
                            Timber.d("An error has occurred: " + saveError.message)
                        }
                    }
                }
            }
        } else {
            setLiveDataMenByTag(from, false)
            query.cancel()
        }
    }
}
