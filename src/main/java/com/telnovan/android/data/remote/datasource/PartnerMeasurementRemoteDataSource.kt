/*
 * Exposes the current Parse user's cart, gender and profile flags, and fetches measurement results
 * from the InstantBeta class. It publishes those results through LiveData fields that observers
 * read. Reading instantBetaId starts a background query for the user's newest record with
 * clientStatus RECEIVED and passes this object to MeasurementQueryCallback.
 * onInstantBetaQueryResult takes a query result and parses each record as man or woman
 * measurements, depending on the user's gender. For a computed record it posts the object id,
 * computation date, body level and measurement objects; an empty result posts to
 * reportNotGettedMutableLiveData, and a query error posts an ERROR Resource.
 */
package com.telnovan.android.data.remote.datasource

import androidx.lifecycle.MutableLiveData
import com.google.common.collect.ImmutableMap
import com.telnovan.android.data.model.Measurement
import com.telnovan.android.data.model.getMeasurementValues
import com.telnovan.android.data.model.mr.WomanBrandSizes
import com.telnovan.android.data.model.mr.WomanMeasurement
import com.telnovan.android.data.model.mr.getWomanBrandSizesObject
import com.telnovan.android.data.model.mr.getWomanMeasurementValues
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

class PartnerMeasurementRemoteDataSource {
    /**
     * Set only for Woman users; womenBrandSizes is filled from the same record.
     */
    private var womenMeasurement: WomanMeasurement? = null
    /**
     * Public and set only for Man users; it is cleared to null before each record is parsed, so it
     * holds the latest man's result.
     */
    var measurement: Measurement? = null
    private var womenBrandSizes: ArrayList<WomanBrandSizes>? = null
    val cartItems: List<CartEntry>?
        get() = User.current().cartItems

    val gender: User.Gender
        get() = User.current().gender

    fun doesCurrentCartRequireUpperBody(): Boolean {
        return User.current().doesCurrentCartRequireUpperBody()
    }

    fun doesCurrentCartRequireLowerBody(): Boolean {
        return User.current().doesCurrentCartRequireLowerBody()
    }

    fun hasRecordedMeasurementVideo(): Boolean {
        return User.current().hasRecordedMeasurementVideo()
    }

    fun isLoggedIn(): Boolean {
        return User.current().isLoggedIn
    }

    val firstName: String?
        get() = User.current().firstName

    val lastName: String?
        get() = User.current().lastName

    /**
     * Receives 0 when the query succeeds but returns no records.
     */
    val reportNotGettedMutableLiveData = MutableLiveData<Any?>()
    /**
     * Set only when a parsed record has measurementsComputedAt.
     */
    var objectID: String = ""

    /**
     * Each read starts a new call to the hasPossibleUploadJSON cloud function with no parameters;
     * nothing is cached.
     */
    val measurementDate: Task<Map<String, String>>?
        get() = ParseCloud.callFunctionInBackground<Map<String, String>>("hasPossibleUploadJSON", ImmutableMap.of<String, Any>())

    val mutableLiveData = MutableLiveData<Any?>()
    var measurementMutableLiveData: MutableLiveData<Resource<Measurement?>> = MutableLiveData()
    val brandSizesMutableLiveData = MutableLiveData<Any?>()
    val dateMutableLiveData = MutableLiveData<String>()
    val objectIdMutableLiveData = MutableLiveData<String>()
    val bodyLevelMutableLiveData = MutableLiveData<String>()
    internal val currentUser: User
        get() = User.current()

    val uploadID: String?
        get() = User.current().uploadId

    /**
     * Typed Unit, so reading it returns no id; every read starts a new query as a side effect.
     */
    val instantBetaId: Unit
        get() {
            // Latest received instant-beta record of the current user
            val query: ParseQuery<ParseObject> = ParseQuery.getQuery<ParseObject>("InstantBeta")
            Timber.d("")
            query.whereEqualTo("ownerPointer", currentUser)
            query.whereEqualTo("clientStatus", "RECEIVED")
            query.orderByDescending("createdAt")
            // Descending createdAt with a limit of 1 means only the newest matching record comes
            // back.
            query.setLimit(1)
            query.findInBackground(MeasurementQueryCallback(this, query, 3))
        }

    /**
     * Expects list to be non-null whenever e is null; e non-null is treated as a failed query.
     */
    fun onInstantBetaQueryResult(query: ParseQuery<ParseObject>, list: List<ParseObject>?, e: ParseException?) {
        if (e == null) {
            if (list!!.isNotEmpty()) {
                Timber.d("")
                for (obj in list) {
                    Timber.d("")
                    Timber.d("")
                    womenMeasurement = null
                    measurement = null
                    // Users of any other gender leave both measurement fields null for this
                    // record.
                    if (User.current().gender == User.Gender.Man) {
                        measurement = getMeasurementValues(obj!!)
                    } else if (User.current().gender == User.Gender.Woman) {
                        womenMeasurement = getWomanMeasurementValues(obj!!)
                        womenBrandSizes = getWomanBrandSizesObject(obj)
                    }
                    Timber.d("")
                    // Records without measurementsComputedAt are parsed, but nothing is posted for
                    // them.
                    if (obj.get("measurementsComputedAt") != null) {
                        objectID = obj.objectId
                        query.cancel()
                        val date = obj.get("measurementsComputedAt").toString()
                        val bodyLevel = obj.get("bodyLevel").toString()
                        objectIdMutableLiveData.postValue(objectID)
                        dateMutableLiveData.postValue(date)
                        bodyLevelMutableLiveData.postValue(bodyLevel)
                        // For a woman, the loop continues after posting, and brand sizes are
                        // posted only if parsed; for a man, the method returns right after the
                        // first post.
                        if (User.current().gender == User.Gender.Woman) {
                            womenMeasurement?.let { women ->
                                mutableLiveData.postValue(women)
                                womenBrandSizes?.let { brandSizesMutableLiveData.postValue(it) }
                            }
                        } else if (User.current().gender == User.Gender.Man) {
                            measurement?.let {
                                mutableLiveData.postValue(it)
                                return
                            }
                        }
                    }
                }
                // Returns without posting to reportNotGettedMutableLiveData, even if no record had
                // a computed date.
                return
            }
            reportNotGettedMutableLiveData.postValue(0)
        } else {
            // The failure goes to measurementMutableLiveData, not to mutableLiveData, so observers
            // of results see nothing on error.
            measurementMutableLiveData.postValue(Resource(Status.ERROR, e.message.toString()))
            Timber.d("")
        }
    }

    fun setLiveDataNull() {
        mutableLiveData.postValue(null)
    }

    fun setBrandSizesLiveDataNull() {
        brandSizesMutableLiveData.postValue(null)
    }
}
