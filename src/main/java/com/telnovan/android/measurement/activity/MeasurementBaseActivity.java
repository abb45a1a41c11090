/*
 * Base for measurement screens: creation turns on the action-bar up arrow, each subclass must
 * implement nextScreen, and the class also offers a dialog asking whether to discard a recorded
 * video and a view-click hook that forwards to normal back handling.
 */
package com.telnovan.android.measurement.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

public abstract class MeasurementBaseActivity extends TelnoVanEnrichedActivity {

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        setUpActionToBack();
    }

    public abstract void nextScreen();

    public final void sendUserBackToRecordingActivity() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to discard this video and record again?")
                            .setNegativeButton(2131952103, null)
                            .setPositiveButton(2131952709, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            }).show();
    }

    /**
     * The View parameter lets a layout bind this through android:onClick; the view itself is
     * ignored.
     */
    public final void backPressed(View view) {
        onBackPressed();
    }
}
