/*
 * Runnable that runs one of two AfterMeasurementActivity checks, chosen by the index fixed at
 * construction.
 */
package com.telnovan.android.ui.activity.aftermeasurement;

public final class AfterMeasurementTask implements Runnable {
    public final int index;
    public final AfterMeasurementActivity activity;

    public AfterMeasurementTask(AfterMeasurementActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                this.activity.checkForMovieUploadSaved();
                return;
            // Any index other than 0, negatives included, runs the video-upload check rather than
            // the movie-upload-saved check.
            default:
                this.activity.checkForVideoUploaded();
                return;
        }
    }
}
