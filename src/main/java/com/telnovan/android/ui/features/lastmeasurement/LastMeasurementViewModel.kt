/*
 * Serves the fragment by forwarding the recorded-video check and fetching the last measurement
 * date on the IO dispatcher. Fetch states go out through measurementDate with postValue, because
 * the work runs off the main thread. On success the date field is written before SUCCESS is
 * posted, since the observer reads that field rather than the Resource.
 */
package com.telnovan.android.ui.features.lastmeasurement

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnovan.android.data.repository.LastMeasurementRepository
import com.telnovan.android.data.repository.utils.Resource
import com.telnovan.android.data.repository.utils.Status

import java.net.UnknownHostException
import java.util.Date

import timber.log.Timber

class LastMeasurementViewModel(private val repository: LastMeasurementRepository) : ViewModel() {
    private var _measurementDate: MutableLiveData<Resource<Any>> = MutableLiveData()
    val measurementDate: LiveData<Resource<Any>>
        get() = _measurementDate

    /**
     * Holds the view model's construction time until a fetch supplies createdAt.
     */
    var date = Date()

    fun hasRecordedMeasurementVideo() = repository.hasRecordedMeasurementVideo()

    fun fetchMeasurementDate() {
        viewModelScope.launch(Dispatchers.IO) {
            _measurementDate.postValue(Resource(Status.LOADING))
            val task = repository.getMeasurementDate()
            // Blocks the IO thread until the task finishes; a null task posts nothing after
            // LOADING, which leaves the fragment's loading dialog open.
            task?.waitForCompletion()
            task?.let {
                if (it.error != null) {
                    if (it.error.cause is UnknownHostException) {
                        _measurementDate.postValue(Resource(Status.ERROR, "NO_INTERNET"))
                    } else {
                        Timber.tag("interr")
                        Timber.d("")
                        _measurementDate.postValue(Resource(Status.ERROR, "${task.error.message}"))
                    }
                } else if (it.isCompleted) {
                    (task.result as Map<*, *>)["createdAt"]?.let {
                        date = (task.result as Map<*, *>)["createdAt"] as Date
                    }
                    _measurementDate.postValue(Resource(Status.SUCCESS))
                } else {
                    // An unfinished task without an error posts ERROR with no message, which the
                    // fragment shows as no dialog.
                    _measurementDate.postValue(Resource(Status.ERROR))
                }
            }
        }
    }
}
