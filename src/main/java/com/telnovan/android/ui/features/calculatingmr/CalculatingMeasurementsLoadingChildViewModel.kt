/*
 * Waits for a server-side InstantBeta record to finish computing, using Parse LiveQuery.
 * getMeasurementReport subscribes to one record by objectId and registers the create, error and
 * update handlers, then returns at once. onReportUpdated acts only after measurementsComputedAt is
 * set: it marks the record RECEIVED, ends the subscription and posts the date and body level. It
 * then parses the values for the current user's gender into measurement or womenMeasurement and
 * posts the result to uploadData.
 */
package com.telnovan.android.ui.features.calculatingmr

import androidx.lifecycle.viewModelScope

import com.telnovan.android.data.model.getMeasurementValues
import com.telnovan.android.data.model.mr.WomanMeasurement
import com.telnovan.android.data.model.mr.getWomanMeasurementValues
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.repository.CalculatingMeasurementsLoadingRepository
import com.telnovan.android.ui.common.extensions.dLog
import com.telnovan.android.ui.features.measurement_video_loading_screans.CalculatingMeasurementsLoadingViewModel
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.livequery.LiveQueryException
import com.parse.livequery.ParseLiveQueryClient
import com.parse.livequery.SubscriptionHandling

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CalculatingMeasurementsLoadingChildViewModel(
    repository: CalculatingMeasurementsLoadingRepository
) : CalculatingMeasurementsLoadingViewModel(repository) {

   /**
    * Holds the woman values from the latest computed report; it is cleared before each parse and
    * set only when the current user is a woman.
    */
   var womenMeasurement: WomanMeasurement? = null

    private fun onReportUpdated(
        query: ParseQuery<ParseObject>,
        model: CalculatingMeasurementsLoadingChildViewModel,
        eventQuery: ParseQuery<ParseObject>,
        report: ParseObject
    ) {
        dLog()
        dLog()
        dLog(report.objectId)
        dLog("zzz", "$query $eventQuery")
        // Updates that arrive before the server fills measurementsComputedAt fall to the else
        // branch, and the subscription stays open.
        if (report["measurementsComputedAt"] != null) {
            // The work runs on the IO dispatcher, which is why the LiveData values are set with
            // postValue and not setValue.
            viewModelScope.launch(Dispatchers.IO) {
                report.apply {
                    // Writes clientStatus back to the same record without waiting for the save to
                    // finish.
                    put("clientStatus", "RECEIVED")
                    saveInBackground()
                }
                // Unsubscribing and then disconnecting stops further UPDATE events once a computed
                // report has been handled.
                ParseLiveQueryClient.Factory.getClient().unsubscribe(query)
                ParseLiveQueryClient.Factory.getClient().disconnect()
                val measurementsComputedAt = report["measurementsComputedAt"]
                val bodyLevel = report["bodyLevel"]

                measurementDate.postValue(measurementsComputedAt.toString())
                measurementBodyLevel.postValue(bodyLevel.toString())


                // Both fields are cleared so values from an earlier report cannot be posted; a
                // gender other than Man or Woman leaves both null, and nothing is posted.
                measurement = null
                womenMeasurement = null

                if (User.current().gender == User.Gender.Man) {
                    measurement = getMeasurementValues(report)
                } else if (User.current().gender == User.Gender.Woman) {
                    womenMeasurement = getWomanMeasurementValues(report)
                }




                // Only a non-null parse result reaches uploadData, so a parse that returns null
                // leaves observers waiting.
                if (User.current().gender == User.Gender.Woman) {
                    if (womenMeasurement != null) {
                        dLog("zzzz",womenMeasurement)
                        uploadData.postValue(womenMeasurement!!)
                    }
                } else if (User.current().gender == User.Gender.Man) {
                    if (measurement!= null) {
                        dLog("zzzz",measurement)
                        uploadData.postValue(measurement!!)
                    }
                }

                // Both the event query and the subscribed query are cancelled after the result is
                // posted.
                eventQuery.cancel()
                query.cancel()
            }
        } else {
            // The report is not computed yet: keep listening for the next update
            dLog("zzz", "measurementsComputedAt not set yet")
        }
    }

    /**
     * Create events are only logged; results are taken only from update events.
     */
    private fun onReportCreated(query: ParseQuery<ParseObject>, report: ParseObject) {
        dLog()
        dLog()
        dLog(report.toString())
    }

    private fun onReportError(query: ParseQuery<ParseObject>, error: LiveQueryException) {
        dLog(error.message)
    }

    /**
     * Subscribes to the single InstantBeta row whose objectId equals instantBetaId. The suspend
     * call ends right after registering the handlers, and results arrive later through
     * onReportUpdated.
     */
    override suspend fun getMeasurementReport(instantBetaId: String) {

        dLog()
        val query = ParseQuery.getQuery<ParseObject>("InstantBeta")
        query.whereEqualTo("objectId", instantBetaId)
        val subscriptionHandling: SubscriptionHandling<ParseObject> =
            ParseLiveQueryClient.Factory.getClient().subscribe(query)
        subscriptionHandling.handleEvent(
            SubscriptionHandling.Event.CREATE
        ) { eventQuery: ParseQuery<ParseObject>?, report: ParseObject? ->
            onReportCreated(
                eventQuery!!,
                report!!
            )
        }.handleError { eventQuery: ParseQuery<ParseObject>?, error: LiveQueryException? ->
            onReportError(
                eventQuery!!,
                error!!
            )
        }
        // Passes the originally subscribed query, not eventQuery, so onReportUpdated unsubscribes
        // the same object that subscribe received.
        subscriptionHandling.handleEvent(
            SubscriptionHandling.Event.UPDATE
        ) { eventQuery: ParseQuery<ParseObject>?, report: ParseObject? ->
            onReportUpdated(
                query,
                this,
                eventQuery!!,
                report!!
            )
        }

    }
}
