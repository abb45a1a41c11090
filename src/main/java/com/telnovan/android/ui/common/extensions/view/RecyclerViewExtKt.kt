package com.telnovan.android.ui.common.extensions.view

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration as x_2
import androidx.core.content.ContextCompat as ResourceHelper

fun RecyclerView.setDivider(@DrawableRes drawableRes: Int) {
    val dividerItemDecoration = x_2(this.context, x_2.VERTICAL)
    // If the drawable cannot be loaded, no decoration is added at all.
    ResourceHelper.getDrawable(context, drawableRes)?.let {
        dividerItemDecoration.setDrawable(it)
        addItemDecoration(dividerItemDecoration)
    }
}
