/*
 * Fetches the current user's newest RECEIVED InstantBeta record from Parse and spreads its results
 * over separate LiveData: measurement, object id, computed-at date and body level.
 * getInstantBetaId clears objectID and starts the query through MeasurementQueryCallback.
 * handleInstantBetaResult then either publishes the first finished record or signals errors and
 * empty results. The class and getInstantBetaId are open so a subclass can replace the query.
 */
package com.telnovan.android.data.remote.datasource

import androidx.lifecycle.MutableLiveData
import com.google.common.collect.ImmutableMap
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.model.getMeasurementValues
import com.telnovan.android.data.model.mr.WomanBrandSizes
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.model.pojo.CartEntry
import com.telnovan.android.data.repository.utils.Resource
import com.telnovan.android.data.repository.utils.Status
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.boltsinternal.Task
import timber.log.Timber
import measurement.callbacks.MeasurementQueryCallback

open class MeasurementsRemoteDataSource {
    /**
     * Typed Any? so setLiveDataNull can clear it; handleInstantBetaResult posts a Measurement
     * here.
     */
    val mutableLiveData = MutableLiveData<Any?>()
    /**
     * Receives 0 when the query succeeds but returns no rows.
     */
    val reportNotGettedMutableLiveData = MutableLiveData<Int>()
    val brandSizesMutableLiveData = MutableLiveData<ArrayList<WomanBrandSizes>?>()
    val dateMutableLiveData = MutableLiveData<String>()
    val objectIdMutableLiveData = MutableLiveData<String>()
    val bodyLevelMutableLiveData = MutableLiveData<String>()
    /**
     * Only error Resources are posted here by this class.
     */
    var measurementMutableLiveData = MutableLiveData<Resource<Measurement?>>()
    /**
     * Set only when a record with a computed date is found; otherwise it stays as reset by
     * getInstantBetaId.
     */
    var objectID: String = ""

    private var measurement: Measurement? = null

    fun doesCurrentCartRequireLowerBody(): Boolean {
        return User.current().doesCurrentCartRequireLowerBody()
    }

    fun doesCurrentCartRequireUpperBody(): Boolean {
        return User.current().doesCurrentCartRequireUpperBody()
    }

    fun getCartItems(): MutableList<CartEntry>? {
        return User.current().cartItems
    }

    internal val currentUser: User
        get() = User.current()

    fun getFirstName(): String? {
        return User.current().firstName
    }

    fun getGender(): User.Gender {
        return User.current().gender
    }

    open fun getInstantBetaId() {
        val query = ParseQuery.getQuery<ParseObject>("InstantBeta")
        Timber.d(query.toString()
            .toString())
        query.whereEqualTo(
            "ownerPointer", currentUser
        )
        query.whereEqualTo(
            "clientStatus", "RECEIVED"
        )
        query.orderByDescending("createdAt")
        query.limit = 1
        // Cleared before the query starts, so an id from an earlier run is not kept if nothing
        // finished is found.
        this.objectID = ""
        query.findInBackground(MeasurementQueryCallback(this, query, 2))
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
     * Each read starts a new no-argument cloud call; nothing is cached.
     */
    val measurementDate: Task<Map<String, String>>
        get() = ParseCloud.callFunctionInBackground<Map<String, String>>(
            "hasPossibleUploadJSON", ImmutableMap.of<String, Any>())

    fun getUploadID(): String? {
        return User.current().uploadId
    }

    fun hasRecordedMeasurementVideo(): Boolean {
        return User.current().hasRecordedMeasurementVideo()
    }

    fun isLoggedIn(): Boolean {
        return User.current().isLoggedIn
    }

    fun handleInstantBetaResult(query: ParseQuery<ParseObject>,
                                list: MutableList<ParseObject?>?,
                                e: ParseException?) {
        if (e == null) {
            if (!list!!.isEmpty()) {
                Timber.d(list.toString())
                for (parseObject in list) {
                    Timber.d("")
                    Timber.d(parseObject.toString())
                    measurement = null
                    measurement = getMeasurementValues(parseObject!!)
                    Timber.d(measurement.toString())
                    // Object id, date and body level are posted before the measurement, so
                    // observers of those can fire first.
                    if (parseObject.get("measurementsComputedAt") != null) {
                        this.objectID = parseObject.objectId
                        query.cancel()
                        val computedAt = "${parseObject.get("measurementsComputedAt")}"
                        // A missing bodyLevel becomes the text "null", because a null inside a
                        // string template prints as null.
                        val bodyLevel = "${parseObject.get("bodyLevel")}"

                        objectIdMutableLiveData.postValue(objectID)
                        dateMutableLiveData.postValue(computedAt)
                        bodyLevelMutableLiveData.postValue(bodyLevel)

                        // If parsing gave null, the loop moves on and a later object may post a
                        // new id and date.
                        if (measurement != null) {

                            mutableLiveData.postValue(measurement!!)
                            // Stops at the first posted measurement, so later objects in the list
                            // are ignored.
                            break
                        }
                    }
                }
            } else {
                // An empty result posts an error without a message plus the 0 signal.
                measurementMutableLiveData.postValue(Resource(Status.ERROR))
                reportNotGettedMutableLiveData.postValue(0)
            }
        } else {
            // A query exception posts the message, but reportNotGettedMutableLiveData is not
            // posted.
            measurementMutableLiveData.postValue(Resource(Status.ERROR, "${e.message}"))
            Timber.d(e.toString())
        }
    }

    /**
     * Posting null lets observers show a cleared state rather than old sizes.
     */
    fun setBrandSizesLiveDataNull() {
        brandSizesMutableLiveData.postValue(null)
    }

    fun setLiveDataNull() {
        mutableLiveData.postValue(null)
    }
}
