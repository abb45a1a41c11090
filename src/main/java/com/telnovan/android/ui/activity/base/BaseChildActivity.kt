/*
 * Gives child screens one open base that only forwards a layout resource to BaseActivity.
 */
package com.telnovan.android.ui.activity.base

import androidx.annotation.LayoutRes
import com.telnovan.android.ui.common.base.BaseActivity

open class BaseChildActivity(@LayoutRes contentLayoutId: Int) : BaseActivity(contentLayoutId) {



}
