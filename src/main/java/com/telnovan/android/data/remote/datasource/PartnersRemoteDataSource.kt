/*
 * Fetches shopping partners by calling the getShoppingPartners cloud function with no parameters,
 * returning its pending task.
 */
package com.telnovan.android.data.remote.datasource

import com.google.common.collect.ImmutableMap
import com.parse.ParseCloud
import com.parse.boltsinternal.Task

class PartnersRemoteDataSource {
    fun getPartners(): Task<Map<String, Any>>? {
        return ParseCloud.callFunctionInBackground("getShoppingPartners", ImmutableMap.of<String, Any>())
    }
}
