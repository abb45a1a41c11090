/*
 * Asks the repository for a measurement report for the current upload, then listens on the
 * matching InstantBeta object through Parse LiveQuery until its measurements have been computed.
 * The request path starts in getRequestMeasurementReportDataRemote: checkBodyLevel picks the body
 * level from the cart, LOADING is posted, and the call waits for the repository task. A success
 * status yields an instantBetaId that getMeasurementReport subscribes to. When an update carries
 * measurementsComputedAt, the date, body level and parsed Measurement are posted to observers. The
 * subscribed client and query are kept in fields so that onCleared can release them.
 */
package com.telnovan.android.ui.features.measurement_video_loading_screans

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.model.getMeasurementValues
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.model.request.RequestMeasurementReport
import com.telnovan.android.data.repository.CalculatingMeasurementsLoadingRepository
import com.telnovan.android.data.repository.utils.Resource
import com.telnovan.android.data.repository.utils.SingleLiveEvent
import com.telnovan.android.data.repository.utils.Status
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.livequery.ParseLiveQueryClient
import com.parse.livequery.SubscriptionHandling

import java.util.Locale

import timber.log.Timber

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch


open class CalculatingMeasurementsLoadingViewModel(private val repository: CalculatingMeasurementsLoadingRepository) :
    ViewModel() {
    /**
     * Receives LOADING and then, on failure, ERROR; a successful result is never posted here but
     * arrives through uploadData.
     */
    private var _measurementReportMutableLiveData = MutableLiveData<Resource<Any>>()
    /**
     * Single-shot event that carries the parsed Measurement once the InstantBeta object reports
     * its measurements as computed.
     */
    internal val uploadData = SingleLiveEvent<Any>()
    /**
     * Set by checkBodyLevel and possibly overridden to FULL_BODY before it is sent in the report
     * request.
     */
    var bodyLevel = FULL_BODY
    var showingUpperBodyMr = true
    var showingLowerBodyMr = true
    val measurementDate = MutableLiveData<String>()
    val measurementBodyLevel = MutableLiveData<String>()
    /**
     * Filled from the instantBetaId entry of a successful report response and passed on to the
     * LiveQuery subscription.
     */
    var instantId: String? = ""
    /**
     * Sent as text in the request, so a null id goes out as the string "null"; callers set it
     * before requesting.
     */
    var mUploadId: String? = null
    var measurement: Measurement? = null
    private var subscribedClient: ParseLiveQueryClient? = null
    private var subscribedQuery: ParseQuery<ParseObject>? = null
    fun getUploadData(): SingleLiveEvent<Any> = uploadData
    fun getMeasurementReportLiveData(): LiveData<Resource<Any>> = _measurementReportMutableLiveData
    fun getCartItems(): List<CartEntry>? = repository.cartItems
    fun getFirstName() = repository.firstName
    val gender: User.Gender get() = repository.gender
    fun getLastName() = repository.lastName
    fun isLoggedIn() = repository.isLoggedIn()
    /**
     * Returns the text "null" until the update callback has posted a body level, and postValue may
     * deliver that value later.
     */
    fun getBodyLevelFromMR(): String = measurementBodyLevel.value.toString()
    /**
     * Derives bodyLevel and the two display flags from the cart; for example, a cart needing only
     * lower-body items gives LOWER_BODY, upper flag false and lower flag true.
     */
    private fun checkBodyLevel() {

        when {

            // An empty cart falls back to the full body with both halves shown.
            getCartItems()!!.isEmpty() -> {
                bodyLevel = FULL_BODY
                showingUpperBodyMr = true
                showingLowerBodyMr = true
            }

            doesCurrentCartRequireLowerBody() && doesCurrentCartRequireUpperBody() -> {
                bodyLevel = FULL_BODY
                showingUpperBodyMr = true
                showingLowerBodyMr = true
            }

            doesCurrentCartRequireLowerBody() -> {
                bodyLevel = LOWER_BODY
                showingUpperBodyMr = false
                showingLowerBodyMr = true
            }

            else -> {
                // Reached for upper-only carts and also for a non-empty cart that requires neither
                // half.
                bodyLevel = UPPER_BODY
                showingUpperBodyMr = true
                showingLowerBodyMr = false
            }
        }

    }

    private fun doesCurrentCartRequireLowerBody(): Boolean {
        return repository.doesCurrentCartRequireLowerBody()
    }

    private fun doesCurrentCartRequireUpperBody(): Boolean {
        return repository.doesCurrentCartRequireUpperBody()
    }


    /**
     * Runs the whole request on the IO dispatcher, so every result reaches observers through
     * postValue rather than setValue.
     */
    fun getRequestMeasurementReportDataRemote(isFromMrTab: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            Timber.d("")
            Timber.d("")
            Timber.d("")
            Timber.d("")
            // Must run before the override below, because checkBodyLevel rewrites bodyLevel on
            // every call.
            checkBodyLevel()

            // Coming from the MR tab, or outside the TelnoVan configuration, the full body is always requested.
            if (isFromMrTab || !TelnoVanConfig.isTelnovan()) {
                bodyLevel = FULL_BODY
            }

            // Arguments are positional: body level, gender as text, upload id as text and a false
            // flag.
            val body = RequestMeasurementReport(
                bodyLevel,
                gender.toString(),
                mUploadId.toString(),
                false
            )
            _measurementReportMutableLiveData.postValue(Resource(Status.LOADING))
            val getMeasurementReportResponse =
                repository.getMeasurementReport(body)
            // Blocks this IO coroutine until the task finishes; a null task skips all handling and
            // leaves the state at LOADING.
            getMeasurementReportResponse?.waitForCompletion()

            Timber.d("")
            Timber.d("")
            getMeasurementReportResponse?.let { task ->
                if (task.error != null) {
                    // The task error is prefixed with "Exception:" to form the ERROR message.
                    _measurementReportMutableLiveData.postValue(Resource(Status.ERROR, "Exception:" + task.error))
                    Timber.d("")
                    Timber.d("")
                    Timber.d("")

                }
                else if ("success".lowercase(Locale.getDefault()) == (task.result["status"]!! as String)
                        .lowercase(
                            Locale.getDefault()
                        )
                ) {
                    Timber.d("")
                    Timber.d("")
                    // Reached only when the result's status matches "success" regardless of case,
                    // so "SUCCESS" also counts.
                    instantId = task.result.getValue(INSTANT_BETA_ID) as String?
                    Timber.d("")
                    Timber.tag("zzzz")
                    Timber.d("")
                    // Suspends on the same IO coroutine while the subscription is set up.
                    getMeasurementReport(instantId!!)
                }
                else {
                    // Any other status becomes an ERROR carrying the server's message, or a fixed
                    // fallback text when the result has none.
                    _measurementReportMutableLiveData.postValue(Resource(Status.ERROR, if (task.result!!.containsKey("message"))  task.result["message"] as String? else "message is null"))
                }
            }
        }
    }




    // Listens on the InstantBeta object until its measurements have been computed.
    open suspend fun getMeasurementReport(instantBetaId: String) {


        // Restricting objectId narrows the subscription to the single InstantBeta object returned
        // by the report call.
        val query: ParseQuery<ParseObject> = ParseQuery.getQuery<ParseObject>("InstantBeta")
        query.whereEqualTo("objectId", instantBetaId)
        val liveQueryClient = ParseLiveQueryClient.Factory.getClient()
        // Kept so that onCleared can unsubscribe and disconnect if the result never arrives.
        subscribedClient = liveQueryClient
        subscribedQuery = query
        val subscriptionHandling: SubscriptionHandling<ParseObject> =
            liveQueryClient.subscribe(query)
        // CREATE events are ignored. Errors go to onLiveQueryError and are posted as ERROR.
        subscriptionHandling.handleEvent(
            SubscriptionHandling.Event.CREATE,
            onInstantBetaCreated(query)
        )
            .handleError(onLiveQueryError(query))
            .handleError(SubscriptionHandling.HandleErrorCallback<ParseObject> { _, exception ->
                _measurementReportMutableLiveData.postValue(Resource(Status.ERROR, "Exception:" + exception))
            })

        // UPDATE is the only event that can produce a measurement.
        subscriptionHandling.handleEvent(
            SubscriptionHandling.Event.UPDATE,
            onInstantBetaUpdated(
                this
                , query
            )
        )

    }


    /**
     * Unsubscribes before disconnecting and then clears both fields, so a second call finds
     * nothing to release.
     */
    override fun onCleared() {
        subscribedClient?.let { client ->
            subscribedQuery?.let { client.unsubscribe(it) }
            client.disconnect()
        }
        subscribedClient = null
        subscribedQuery = null
        super.onCleared()
    }

    companion object {

        private fun onInstantBetaCreated(query: ParseQuery<ParseObject>): SubscriptionHandling.HandleEventCallback<ParseObject> {
            // Returns a callback that takes no action.
            return SubscriptionHandling.HandleEventCallback<ParseObject> { query, `object` ->
            }
        }
        private fun onInstantBetaUpdated(
            model: CalculatingMeasurementsLoadingViewModel,
            query: ParseQuery<ParseObject>
        ): SubscriptionHandling.HandleEventCallback<ParseObject> {

            // Runs on every update to the object; updates without measurementsComputedAt are only
            // logged and change no state.
            return SubscriptionHandling.HandleEventCallback<ParseObject> { query1, it ->
                Timber.tag("zzzz")
                Timber.d("")
                if (it.get("measurementsComputedAt") != null) {
                    // Launched in the view model's scope, so this work is cancelled if the view
                    // model is cleared first.
                    model.viewModelScope.launch(Dispatchers.IO) {
                        // Marks the object RECEIVED and saves it asynchronously, without waiting
                        // for the save to finish.
                        it.put("clientStatus", "RECEIVED")
                        it.saveInBackground()
                        // Stops listening once the computed result has arrived, so later updates
                        // do not post a second time.
                        ParseLiveQueryClient.Factory.getClient().unsubscribe(query)
                        ParseLiveQueryClient.Factory.getClient().disconnect()
                        val measurementDate = it.get("measurementsComputedAt").toString()
                        val bodyLevel = it.get("bodyLevel").toString()
                        model.measurementDate.postValue(measurementDate)
                        model.measurementBodyLevel.postValue(bodyLevel)
                        model.measurement = null
                        // uploadData is posted only when getMeasurementValues returns a non-null
                        // measurement.
                        model.measurement = getMeasurementValues(it)

                        model.measurement?.let { Timber.tag("zzzz");Timber.d("");model.uploadData.postValue(model.measurement!!) }
                        // Cancels both the query passed to the callback and the one captured when
                        // it was built.
                        query1.cancel()
                        query.cancel()
                    }
                }
                else {
                    Timber.d("")
                    Timber.tag("zzzz")
                    Timber.d("")


                }
            }
        }




        private fun onLiveQueryError(query: ParseQuery<ParseObject>): SubscriptionHandling.HandleErrorCallback<ParseObject> {
            // Only logs; it posts nothing to observers.
            return SubscriptionHandling.HandleErrorCallback<ParseObject> { query,  exception ->
                Timber.d("")
            }
        }
        /**
         * Key read from the report response to find the InstantBeta object id.
         */
        const val INSTANT_BETA_ID = "instantBetaId"
        /**
         * Body level values sent in the request and chosen by checkBodyLevel.
         */
        const val FULL_BODY = "fullBody"
        const val UPPER_BODY = "upperBody"
        const val LOWER_BODY = "lowerBody"

    }
}
