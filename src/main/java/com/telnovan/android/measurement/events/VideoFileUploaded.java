/*
 * Holds one ParseFile. UploadVideoWorker posts it as a sticky event once the file saves with no
 * error.
 */
package com.telnovan.android.measurement.events;

import com.parse.ParseFile;

public final class VideoFileUploaded {
    public final ParseFile parseFile;

    public VideoFileUploaded(ParseFile parseFile) {
        this.parseFile = parseFile;
    }
}
