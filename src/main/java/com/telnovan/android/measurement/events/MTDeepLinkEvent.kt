/*
 * Carries a nullable Uri as an immutable, value-compared event.
 */
package com.telnovan.android.measurement.events

import android.net.Uri

/**
 * Equal when both URIs match or both are null.
 */
data class MTDeepLinkEvent(val customSchemeURI: Uri?)
