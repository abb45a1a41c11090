/*
 * Uploads a recorded video file to Parse. It reads the whole file at the input path into memory,
 * wraps it as a video/mp4 ParseFile, and saves it while blocking the worker thread. A missing path
 * or file gives failure. Other read errors and save errors give retry. A clean save posts a sticky
 * VideoFileUploaded.
 */
package com.telnovan.android.measurement.jobs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.telnovan.android.measurement.events.VideoFileUploaded;
import com.telnovan.android.ui.App;
import com.parse.ParseFile;
import com.parse.boltsinternal.Task;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class UploadVideoWorker extends Worker {

    public static final String VIDEO_URI_KEY = "videoUri";

    public UploadVideoWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public void onStopped() {

    }

    /**
     * Holds the entire file in one byte array, sized from the file length at open time.
     */
    private static ParseFile makeParseFile(String videoUri) throws IOException {
        try (RandomAccessFile f = new RandomAccessFile(videoUri, "r")) {
            byte[] vid = new byte[(int) f.length()];
            f.readFully(vid);
            return new ParseFile(vid, "video/mp4");
        }
    }


    @NonNull
    @Override
    public Result doWork() {

        String videoUri = getInputData().getString(VIDEO_URI_KEY);

        // A missing input path, like a missing file, fails the work rather than retrying.
        if (videoUri == null) {
            return Result.failure();
        }


        ParseFile videoFile;

        try {
            videoFile = makeParseFile(videoUri);
        } catch (FileNotFoundException e) {
            return Result.failure();
        } catch (IOException e) {
            return Result.retry();
        }


        // Reports progress 0 just before the upload begins.
        Data progress = new Data.Builder()
                .putInt("progress", 0)
                .build();
        setProgressAsync(progress);

        Task<Void> videoTask = videoFile.saveInBackground();
        try {
            // Blocks until the save finishes. An interruption escapes as an unchecked exception
            // instead of a Result.
            videoTask.waitForCompletion();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        // Any save error leads to a retry, which reads the file again from disk.
        if (videoTask.getError() == null) {
            App.getGlobalEventBus().postSticky(new VideoFileUploaded(videoFile));
            return Result.success();
        } else {
            return Result.retry();
        }
    }
}
