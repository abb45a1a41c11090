/*
 * Supplies the reflected CountryCode type that Gson needs to parse the country code asset.
 */
package com.telnovan.android.ui.features.phoneverification

import com.google.gson.reflect.TypeToken

class CountryCodeListType : TypeToken<CountryCode>()
