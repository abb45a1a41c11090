/*
 * Holds one onboarding page: an Int background image, a title and a description.
 */
package com.telnovan.android.data.model.adapter

data class OnBoarding (val bgImage: Int, val title: String, val description: String)
