package com.telnovan.android.data.repository.utils

/**
 * Holds a result map together with its loading status.
 */
data class Resource(
    val status: Status,
    val message: String? = null,
    val data: HashMap<String, Any>? = null
) {

    companion object {
        /**
         * Success carries the map, and its message stays null.
         */
        fun success(data: HashMap<String, Any>?): Resource {
            return Resource(Status.SUCCESS, data = data)
        }

        fun <T> error(msg: String?, data: HashMap<String, Any>?): Resource {
            return Resource(Status.ERROR, message = msg)
        }

        /**
         * Loading carries neither a message nor data.
         */
        fun loading(): Resource {
            return Resource(Status.LOADING)
        }
    }
}
