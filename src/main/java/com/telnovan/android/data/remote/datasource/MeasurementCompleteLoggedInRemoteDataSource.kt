/*
 * Fetches the current user's InstantBeta measurement records from Parse and publishes the results
 * through LiveData. getInstantBetaId runs a one-shot query and hands it to
 * MeasurementQueryCallback. handleInstantBetaResult parses the returned objects into a Measurement
 * and posts it with its computed-at date, or posts an error Resource. getMeasurementReport instead
 * subscribes through LiveQuery to one record by id and waits for UPDATE events. Both paths write
 * the shared measurement field.
 */
package com.telnovan.android.data.remote.datasource

import androidx.lifecycle.MutableLiveData
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.model.getMeasurementValues
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.model.request.RequestMeasurementReport
import com.telnovan.android.data.repository.utils.Resource
import com.telnovan.android.data.repository.utils.Status
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.boltsinternal.Task
import com.parse.livequery.LiveQueryException
import com.parse.livequery.ParseLiveQueryClient
import com.parse.livequery.SubscriptionHandling
import timber.log.Timber
import measurement.callbacks.MeasurementQueryCallback

class MeasurementCompleteLoggedInRemoteDataSource {
    /**
     * Receives each parsed Measurement; postValue lets the Parse background callbacks set it off
     * the main thread.
     */
    val mutableLiveData: MutableLiveData<Measurement?> = MutableLiveData()
    /**
     * Holds measurementsComputedAt as text and is posted just before the matching measurement.
     */
    val dateMutableLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Only the error Resource from handleInstantBetaResult is posted here; no success value is
     * posted by this class.
     */
    var _measurementMutableLiveData: MutableLiveData<Resource<Measurement>> = MutableLiveData()

    /**
     * Last measurement parsed by either query path or set through setMeasurement.
     */
    private var measurement: Measurement? = null

    /**
     * Read afresh on each access, so every query uses whichever user is current at that moment.
     */
    private val currentUser: User
        get() = User.current()

    fun handleInstantBetaResult(
        query: ParseQuery<ParseObject>,
        list: List<ParseObject?>?,
        e: ParseException?
    ) {
        if (e == null) {
            if (!list!!.isEmpty()) {
                for (parseObject in list) {
                    Timber.d("")

                    Timber.d(parseObject.toString())
                    // Each object overwrites the field, even one without a computed date, so after
                    // the loop it holds the last object's values.
                    measurement = getMeasurementValues(parseObject!!)
                    Timber.d(measurement.toString())
                    // Only an object with measurementsComputedAt is treated as finished; otherwise
                    // nothing is posted for it and an empty list posts nothing at all.
                    if (parseObject.get("measurementsComputedAt") != null) {
                        val computedAt: String = "${parseObject.get("measurementsComputedAt")}"

                        dateMutableLiveData.postValue(computedAt)
                        if (measurement != null) {

                            mutableLiveData.postValue(measurement!!)
                            // Cancelling does not end the loop, so any later finished object in
                            // the list would post again.
                            query.cancel()
                        }
                    }
                }
            }
        } else {
            // Failures go to the Resource LiveData, never to mutableLiveData.
            _measurementMutableLiveData.postValue(
                Resource(
                    Status.ERROR,
                    "${e.message}"
                )
            )
            Timber.d(e.toString())
        }
    }

    /**
     * Called for CREATE events on the live subscription; it only logs and changes no state.
     */
    private fun logMeasurementReport(
        query: ParseQuery<ParseObject>?,
        parseObject: ParseObject
    ) {
        Timber.d("")
        Timber.d("")
        Timber.d(parseObject.toString())
    }

    /**
     * Live-query errors are only logged, so observers are not told about them.
     */
    private fun onMeasurementReportError(
        query: ParseQuery<ParseObject>?,
        e: LiveQueryException
    ) {
        Timber.d(e.message)
    }

    /**
     * query is the one originally subscribed and myQuery is the instance the subscription passes
     * back; both are cancelled once values arrive.
     */
    private fun onMeasurementReportUpdate(
        query: ParseQuery<ParseObject>,
        myQuery: ParseQuery<ParseObject>,
        parseObject: ParseObject
    ) {
        Timber.d("")
        Timber.d("")
        Timber.d(parseObject.objectId)
        Timber.d(parseObject["test"].toString())
        // Unlike handleInstantBetaResult, no measurementsComputedAt check is made: any non-null
        // parsed Measurement is posted.
        measurement = getMeasurementValues(parseObject)
        Timber.d("date " + parseObject["measurementsComputedAt"])
        if (measurement != null) {
            mutableLiveData.postValue(measurement!!)
            myQuery.cancel()
            query.cancel()
            // The updated object is saved back in the background after its values have been
            // posted.
            parseObject.saveInBackground()
        }
    }

    fun doesCurrentCartRequireLowerBody(): Boolean {
        return User.current().doesCurrentCartRequireLowerBody()
    }

    fun doesCurrentCartRequireUpperBody(): Boolean {
        return User.current().doesCurrentCartRequireUpperBody()
    }

    fun getCartItems(): List<CartEntry>? {
        return User.current().cartItems
    }

    fun getFirstName(): String? {
        return User.current().firstName
    }

    fun getGender(): User.Gender {
        return User.current().gender
    }

    /**
     * Asks for records owned by the current user with status RECEIVED, newest first, and returns
     * at most one row.
     */
    fun getInstantBetaId() {
        val query = ParseQuery.getQuery<ParseObject>("InstantBeta")
        query.whereEqualTo(
            "ownerPointer", currentUser
        )
        query.whereEqualTo(
            "clientStatus", "RECEIVED"
        )
        query.orderByDescending("createdAt")
        query.limit = 1
        // The result goes to MeasurementQueryCallback together with this source and the query.
        query.findInBackground(MeasurementQueryCallback(this, query, 1))
    }

    fun getLastName(): String? {
        return User.current().lastName
    }

    fun getMeasurement(): Measurement? {
        return measurement
    }

    fun setMeasurement(measurement: Measurement?) {
        this.measurement = measurement
    }

    /**
     * Subscribes to live changes of the single RECEIVED record with this id instead of querying
     * once.
     */
    fun getMeasurementReport(instantBetaId: String) {
        Timber.d("")
        val query: ParseQuery<ParseObject> = ParseQuery.getQuery<ParseObject>("InstantBeta")
        query.whereEqualTo(
            "objectId",
            instantBetaId
        )
        query.whereEqualTo("clientStatus", "RECEIVED")
        query.orderByDescending("createdAt")
        query.limit = 1
        val client: ParseLiveQueryClient = ParseLiveQueryClient.Factory.getClient()
        val subscriptionHandling = client.subscribe(query)

        // CREATE events and errors are handled only by the logging helpers.
        subscriptionHandling
            .handleEvent(SubscriptionHandling.Event.CREATE) { subscribedQuery, parseObject ->
                logMeasurementReport(
                    subscribedQuery,
                    parseObject
                )
            }
            .handleError { subscribedQuery, e: LiveQueryException ->
                onMeasurementReportError(
                    subscribedQuery,
                    e
                )
            }
        // An update of the subscribed record carries the computed measurements
        subscriptionHandling.handleEvent(SubscriptionHandling.Event.UPDATE) { subscribedQuery, parseObject ->
            onMeasurementReportUpdate(query, subscribedQuery, parseObject)
            // The check reads the shared field just set by onMeasurementReportUpdate, so a null
            // parse keeps the subscription open for the next update.
            if (measurement != null) {
                client.unsubscribe(query)
            }
        }
    }

    fun isLoggedIn(): Boolean {
        return User.current().isLoggedIn
    }

    /**
     * Starts the initiateInstantMeasurements cloud function with the request's four fields and
     * returns its Task, which resolves to a string map.
     */
    fun xgetMeasurementReportCall(request: RequestMeasurementReport): Task<Map<String, String>> {
        val params: HashMap<String, Any?> = HashMap()
        params["uploadId"] = request.uploadId
        params["gender"] = request.gender
        params["bodyLevel"] = request.bodyLevel
        params["shouldHardcode"] = request.shouldHardcode

        return ParseCloud.callFunctionInBackground<Map<String, String>>(
            "initiateInstantMeasurements", params
        )
    }

}
