/*
 * Loads the app's resource data (timestamp, product lines, sources and contact) and exposes
 * network status and public IP addresses as LiveData. saveResourceData picks one of two sources
 * from an experiment flag, retries up to ten times, and hands the result to the repository.
 * getIpv4 always ends by calling getIpv6, so one call fills both ipv4 and ipv6. Failed IP lookups
 * post an empty string instead of leaving observers waiting.
 */
package com.telnovan.android.ui.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.response.AllProductLinesItem
import com.telnovan.android.data.model.response.Contact
import com.telnovan.android.data.model.response.ProductLinesItem
import com.telnovan.android.data.model.response.ResponseAll
import com.telnovan.android.data.repository.BaseActivityRepository
import com.telnovan.android.util.MTExperiment
import com.parse.ParseCloud
import com.parse.boltsinternal.Task
import timber.log.Timber
import com.google.common.collect.ImmutableMap
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

class BaseActivityViewModel(private val repository: BaseActivityRepository) : ViewModel() {

    var connectionError = MutableLiveData<Boolean>()

    var ipv4 = MutableLiveData<String>()

    var ipv6 = MutableLiveData<String>()

    /**
     * Returns true as soon as one attempt loads data; for example, if attempts 1 to 3 throw and
     * attempt 4 succeeds, the loop breaks after four tries. In the repository branch a null body
     * throws nothing, so that attempt is retried silently; if all ten come back null, nothing is
     * posted and the method returns false.
     */
    suspend fun saveResourceData(): Boolean {
        var isLoaded = false
        for (i in 1..10) {
            try {
                if (MTExperiment.shouldShowFeature("feature_use_new_jeans_fabric_endpoint_2024-11-19", TelnoVanConfig.isTelnovan())) {
                    val task: Task<Map<String, Any?>> =
                        ParseCloud.callFunctionInBackground("getPreferencesFile", ImmutableMap.of("preferenceType", "NEW_VS_OLD_FABRIC"))
                    // Blocks the calling thread until the Parse cloud call finishes, so
                    // task.result is read only once the call has settled.
                    task.waitForCompletion()
                    val jsonResponse: Map<String, Any?> = task.result
                    // The map is turned back into a JSON tree so Gson can build a Contact from it;
                    // a missing contact makes the !! below throw, which counts as a failed
                    // attempt.
                    val contact = Gson().fromJson(Gson().toJsonTree(jsonResponse["Contact"]), Contact::class.java)
                    // The casts only check that each value is a List, because generic element
                    // types are erased at runtime.
                    val resources = ResponseAll(
                        (jsonResponse["Skynet Timestamp"].toString()),
                        (jsonResponse["All Product Lines"]) as List<AllProductLinesItem>,
                        (jsonResponse["Sources"]) as List<String>,
                        (jsonResponse["Product Lines"]) as List<ProductLinesItem>,
                        contact!!
                    )
                    isLoaded = true
                    // Posting true marks a successful fetch. False is posted only after the tenth
                    // failed attempt.
                    connectionError.postValue(true)
                    repository.saveResourceData(resources)
                } else {
                    val allResource = repository.getAllResources()
                    val result = allResource.body()
                    if (result != null) {
                        isLoaded = true
                        connectionError.postValue(true)
                        repository.saveResourceData(result)
                    }
                }
            } catch (e: Throwable) {
                // Rethrown so a cancelled coroutine stops at once instead of being logged and
                // retried as a failed attempt.
                if (e is CancellationException) throw e
                // Every error is logged and the next attempt runs straight away.
                if (e is ConnectException || e is UnknownHostException) {
                    Timber.d(e.toString())
                } else {
                    Timber.e(e)
                }
                // Only the last attempt's failure posts false; isLoaded stays false, so the method
                // returns false.
                if (i == 10) {
                    connectionError.postValue(false)
                    // if 10 retry, load values from the database
                    repository.getSavedAllResources()
                    isLoaded = false
                }
            }
            if (isLoaded) break
        }
        return isLoaded
    }

    /**
     * Only 200 and 201 count as success; any other code, such as 204, posts an empty address. If
     * the body is null on success, nothing is posted and ipv4 keeps its previous value.
     */
    suspend fun getIpv4() {
        try {
            val apiIP = repository.getIpv4()
            val responseCode = apiIP.raw().code
            if (responseCode == 200 || responseCode == 201) {
                val result = apiIP.body()
                if (result != null) {
                    ipv4.postValue(result.ip)
                }
                // The IPv6 lookup is chained here, so it runs after any IPv4 result has been
                // posted.
                getIpv6()
            } else {
                // if the IP call fails, provide an empty ip address
                ipv4.postValue("")
                getIpv6()
            }
        } catch (e: Throwable) {
            // if the IP call fails, provide an empty ip address
            ipv4.postValue("")
            getIpv6()
        }
    }

    /**
     * Uses the same rules as getIpv4 and catches every error itself, so a failed IPv6 lookup never
     * escapes into getIpv4.
     */
    suspend fun getIpv6() {
        try {
            val apiIP = repository.getIpv6()
            val responseCode = apiIP.raw().code
            if (responseCode == 200 || responseCode == 201) {
                val result = apiIP.body()
                if (result != null) {
                    ipv6.postValue(result.ip)
                }
            } else {
                ipv6.postValue("")
            }
        } catch (e: Throwable) {
            ipv6.postValue("")
        }
    }
}
