package com.telnovan.android.ui.common

import com.telnovan.android.data.model.IItemCompanion

/**
 * Field specification for invisistretch items.
 */
object InvisiStretch : IItemCompanion(
        "InvisiStretch", "InvisiStretch", listOf(CommonFields.fabric))
