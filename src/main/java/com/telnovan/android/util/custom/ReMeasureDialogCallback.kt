package com.telnovan.android.util.custom

/**
 * Called by the dialogs in Dialogs when the user chooses to measure again.
 */
interface ReMeasureDialogCallback {
    fun reMeasure()
}
