/*
 * Runnable that, when it runs, hands a shared Ref.ObjectRef to one of two loading-tick handlers
 * chosen by kind.
 */
package com.telnovan.android.ui.common.base

import com.telnovan.android.util.uiutil.Dialogs
import kotlin.jvm.internal.Ref

class ObjectRefRunnable(
    val ref: Ref.ObjectRef<*>,
    val kind: Int    // 0 = dismissSavedLoadingTick else onLoadingTickEnd
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> { BaseFragment.dismissSavedLoadingTick(ref) }
            else -> { Dialogs.onLoadingTickEnd(ref) }
        }
    }
}
