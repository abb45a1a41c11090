/*
 * Process-wide singleton that holds the fields of ResponseAll so that any class can read or
 * replace them.
 */
package com.telnovan.android.data.model.response

import androidx.lifecycle.MutableLiveData

object ResponseAllData {

	var skynetTimestamp: String = ""

	/**
	 * Only the product lines sit in LiveData, so observers are told when they change; the other
	 * fields are plain properties read on demand.
	 */
	var allProductLines: MutableLiveData<List<AllProductLinesItem>> = MutableLiveData()

	var sources: List<String> = ArrayList()

	var productLines: List<ProductLinesItem> = ArrayList()

	var contact: Contact = Contact("", "", "")
}
