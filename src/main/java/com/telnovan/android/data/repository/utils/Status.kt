/*
 * Lists the three states a Resource can report: success, error and loading.
 */
package com.telnovan.android.data.repository.utils

enum class Status {
    SUCCESS, ERROR, LOADING
}
