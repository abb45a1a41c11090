/*
 * Wraps a result with its Status and an optional message. Each factory method fixes the status for
 * one case.
 */
package com.telnovan.android.data.repository.utils

/**
 * Holds a result map together with its loading status.
 */
data class Resource<out T>(
    val status: Status,
    val message: String? = null,
    val data: T? = null
) {

    companion object {
        /**
         * The payload is always typed as a HashMap and may be null.
         */
        fun success(data: HashMap<String, Any>?): Resource<HashMap<String, Any>> {
            return Resource(Status.SUCCESS, data = data)
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> error(msg: String?, data: HashMap<String, Any>?): Resource<T> {
            return Resource(Status.ERROR, message = msg, data = data as T?)
        }

        /**
         * Since T is covariant, Resource<Nothing> fits any Resource<T> type.
         */
        fun loading(): Resource<Nothing> {
            return Resource(Status.LOADING)
        }
    }
}
