/*
 * Reads this device's WebView default user agent and publishes it to MTAnalytics.mt_userAgent.
 */
package com.telnovan.android.util

import android.content.Context
import android.webkit.WebSettings

import com.telnovan.android.ui.App

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadUserAgent() {
    try {
        // When App.instance or its context is null nothing is written.
        App.instance?.applicationContext?.let { context ->
            val userAgent = WebSettings.getDefaultUserAgent(context)

            // The lookup runs on the caller's dispatcher; only the write to mt_userAgent is moved
            // to the main thread.
            withContext(Dispatchers.Main) {
                MTAnalytics.mt_userAgent.value = userAgent
            }
        }
    } catch (e: Exception) {
        // Any exception from the lookup is replaced by a fixed error text.
        withContext(Dispatchers.Main) {
            MTAnalytics.mt_userAgent.value = "Error fetching user agent"
        }

    }
}

/**
 * Hands the WebView default user agent of this device to the callback.
 */
internal fun getQuickUserAgent(context: Context, callback: (String?) -> Unit) {
    // Runs on the caller's thread and invokes the callback once, before returning.
    callback(WebSettings.getDefaultUserAgent(context))
}
