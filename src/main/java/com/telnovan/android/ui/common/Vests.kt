/*
 * Vest item whose field list holds only CommonFields.fabric, with no monogram fields.
 */
package com.telnovan.android.ui.common

import com.telnovan.android.data.model.IItemCompanion

object Vests : IItemCompanion("Vest", "Vest", listOf(CommonFields.fabric))
