package com.telnovan.android.data.remote.datasource

import cloudparams.EmptyParams
import com.parse.ParseCloud
import com.parse.boltsinternal.Task

class PartnersRemoteDataSource {
    /**
     * Sends empty parameters and returns the raw task.
     */
    fun getPartners(): Task<Map<String, Any>>? {
        return ParseCloud.callFunctionInBackground("getShoppingPartners", EmptyParams.EMPTY)
    }
}
