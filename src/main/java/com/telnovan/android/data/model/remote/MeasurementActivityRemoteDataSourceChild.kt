/*
 * Writes a woman's measurements into the newest RECEIVED InstantBeta record owned by currentUser,
 * then reports the outcome through LiveData. editWomanValue converts the measurement to a map and
 * starts a one-record query, passing the map, this source, the caller tag and the query to
 * MeasurementActivityCallback. onInstantBetaFound saves the map under "sizes" on each record it is
 * given. It then posts true or false to the LiveData picked by the tag, and after a successful
 * save it starts the brand-size recalculation. instantBetaId is shared state: the save callback
 * writes it and refreshBrandSizes reads it, so the refresh has to run after that assignment.
 */
package com.telnovan.android.data.model.remote

import androidx.lifecycle.MutableLiveData
import com.telnovan.android.data.model.mr.WomanMeasurement
import com.telnovan.android.data.model.mr.getWomanMeasurementMap
import com.telnovan.android.data.remote.datasource.MeasurementActivityRemoteDataSource
import com.telnovan.android.ui.features.bust.BustFragment
import com.telnovan.android.ui.features.hip.HipFragment
import com.telnovan.android.ui.features.inseam.InseamFragment
import com.telnovan.android.ui.features.waist.WaistFragment
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import timber.log.Timber
import measurement.callbacks.MeasurementActivityCallback

class MeasurementActivityRemoteDataSourceChild : MeasurementActivityRemoteDataSource() {

    var womanMeasurement: WomanMeasurement? = null
    /**
     * Empty until a save callback runs; afterwards it holds the id of the record that was last
     * saved.
     */
    private var instantBetaId = ""
    /**
     * Only ever receives true, posted once the recalculation task completes.
     */
    val refreshMutableLiveData = MutableLiveData<Boolean>()
    val editHipLiveData = MutableLiveData<Boolean>()
    val editWaistLiveData = MutableLiveData<Boolean>()
    val editInseamLiveData = MutableLiveData<Boolean>()
    val editBustLiveData = MutableLiveData<Boolean>()

    /**
     * Sends the instantBetaId stored by the last save callback to the recalculateBrandSizes cloud
     * function; it is called only from the successful-save branch.
     */
    private fun refreshBrandSizes() {
        val task = ParseCloud.callFunctionInBackground<Any>(
            "recalculateBrandSizes",
            hashMapOf("instantBetaId" to instantBetaId)
        )
        // Refresh is posted once the task completes, whether it succeeded or failed, unless the
        // task is null. The calling thread is not blocked.
        task?.continueWith { refreshMutableLiveData.postValue(true) }
    }

    /**
     * Maps a fragment TAG to that fragment's LiveData. Any other tag posts nothing, so no observer
     * hears the result. postValue lets this run from background callbacks.
     */
    private fun setLiveDataByTag(fromActivity: String, result: Boolean) {
        when (fromActivity) {
            HipFragment.TAG -> editHipLiveData.postValue(result)
            WaistFragment.TAG -> editWaistLiveData.postValue(result)
            InseamFragment.TAG -> editInseamLiveData.postValue(result)
            BustFragment.TAG -> editBustLiveData.postValue(result)
        }
    }

    /**
     * The query returns at most one record, ordered newest first, so if there are two RECEIVED
     * records the one with the later createdAt is chosen. The result arrives asynchronously, and
     * from is passed through only to choose the LiveData.
     */
    fun editWomanValue(instaID: String, measurement: WomanMeasurement, from: String) {
        Timber.d("")
        val sizes = getWomanMeasurementMap(measurement)
        val query = ParseQuery.getQuery<ParseObject>("InstantBeta").apply {
            Timber.d(sizes.toString())
            whereEqualTo("ownerPointer", currentUser)
            whereEqualTo("clientStatus", "RECEIVED")
            orderByDescending("createdAt")
            limit = 1
        }
        query.findInBackground(MeasurementActivityCallback(sizes, this, from, query, 0))
    }

    /**
     * A query error posts false and cancels the query. A null list with no error throws at the !!
     * operator. An empty list posts nothing at all, so the tagged LiveData keeps its earlier
     * value.
     */
    fun onInstantBetaFound(sizes: HashMap<String, Any?>, from: String, query: ParseQuery<ParseObject>,
                           list: MutableList<ParseObject>?, instaBetaError: ParseException?) {
        if (instaBetaError == null) {
            list!!.takeIf { it.isNotEmpty() }?.forEach { instantObj ->
                Timber.d("")
                Timber.d(instantObj.toString())
                instantObj.put("sizes", sizes)
                Timber.d(instantObj.get("sizes").toString())
                // instantBetaId is assigned before e is checked, so the id is updated even when
                // the save fails.
                instantObj.saveInBackground { e ->
                    instantBetaId = instantObj.objectId
                    if (e == null) {
                        setLiveDataByTag(from, true)
                        refreshBrandSizes()
                        query.cancel()
                        Timber.d(instantObj.get("sizes").toString())
                    } else {
                        setLiveDataByTag(from, false)
                        query.cancel()
                        Timber.d("An error has occurred: ${e.message}")
                    }
                }
            }
        } else {
            setLiveDataByTag(from, false)
            query.cancel()
        }
    }
}
