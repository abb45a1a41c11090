/*
 * Lets the country list parsed from JSON be treated as one list type.
 */
package com.telnovan.android.ui.features.phoneverification

import java.util.ArrayList

class CountryCode  : ArrayList<CountryCodeItem>()
