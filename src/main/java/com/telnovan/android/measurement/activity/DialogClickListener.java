/*
 * Dispatches a dialog button click to one of several screen or helper handlers, chosen by the
 * integer code fixed at construction. The listener keeps no state beyond that code and the target,
 * so each click reads both again and performs the cast anew.
 */
package com.telnovan.android.measurement.activity;

import android.content.DialogInterface;

import com.telnovan.android.ui.activity.aftermeasurement.AfterMeasurementActivity;
import com.telnovan.android.ui.activity.shop.ShopListActivity;
import com.telnovan.android.ui.common.base.BaseActivity;
import com.telnovan.android.ui.features.camerapermission.CameraPermissionFragment;
import com.telnovan.android.ui.features.phoneverification.PhoneVerificationCodeFragment;
import com.telnovan.android.util.custom.ReMeasureDialogCallback;
import com.telnovan.android.util.uiutil.Dialogs;

/**
 * Routes dialog clicks to a handler chosen by type. The target must be an instance of the
 * class that matches the type code, or the cast throws ClassCastException on click.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

	/**
	 * Selects the handler: 0 to 6 map to fixed cases, and every other value, negative ones
	 * included, falls to the default branch.
	 */
	public final int type;
	public final Object target;

	public DialogClickListener(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (type) {
			case 0:
				TelnoVanEnrichedActivity.handleOpenAppStoreClick((TelnoVanEnrichedActivity) target,
						dialogInterface, i);
				break;
			case 1:
				RecordVideoActivity.forwardRestartDialogClick((RecordVideoActivity) target,
						dialogInterface, i);
				break;
			case 2:
				AfterMeasurementActivity.onSingleButtonDialogClick((AfterMeasurementActivity) target,
						dialogInterface, i);
				break;
			// Cases 3, 5 and 6 call instance methods that receive only the dialog, so the button
			// index is dropped there.
			case 3:
				((ShopListActivity) target).onLogoutConfirmed(dialogInterface);
				break;
			case 4:
				BaseActivity.onSingleButtonDismissed((BaseActivity) target, dialogInterface, i);
				break;
			case 5:
				((PhoneVerificationCodeFragment) target).onResendDialogConfirm(dialogInterface);
				break;
			case 6:
				((CameraPermissionFragment) target).onPermissionDialogConfirmed(dialogInterface);
				break;
			default:
				Dialogs.onVideoIssueCancelClick((ReMeasureDialogCallback) target, dialogInterface, i);
				break;
		}
	}
}
