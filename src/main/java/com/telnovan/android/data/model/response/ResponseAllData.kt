package com.telnovan.android.data.model.response

import androidx.lifecycle.MutableLiveData as X_2

/**
 * One shared instance per process; every field starts empty rather than null.
 */
object ResponseAllData {

	var skynetTimestamp: String = ""

	var allProductLines: X_2<List<AllProductLinesItem>> = X_2()

	var sources: List<String> = ArrayList()

	var productLines: List<ProductLinesItem> = ArrayList()

	var contact: Contact = Contact("", "", "")
}
