/*
 * Holds one MovieUpload. CreateMovieUploadWorker posts it as a sticky event after a save succeeds.
 */
package com.telnovan.android.measurement.events;

import com.telnovan.android.data.model.parse.MovieUpload;

public final class MovieUploadCreated {
    public final MovieUpload object;

    public MovieUploadCreated(MovieUpload object) {
        this.object = object;
    }
}
