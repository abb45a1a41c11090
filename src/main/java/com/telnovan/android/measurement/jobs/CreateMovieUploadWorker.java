/*
 * Background worker that loads a MovieUpload by object id from its input data and saves it again
 * through Parse. It blocks until the save ends. On a clean save it posts a sticky
 * MovieUploadCreated and succeeds. Otherwise it posts a long toast describing the error and asks
 * WorkManager to retry.
 */
package com.telnovan.android.measurement.jobs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.telnovan.android.data.model.parse.MovieUpload;
import com.telnovan.android.measurement.events.MovieUploadCreated;
import com.telnovan.android.measurement.events.ToastRequest;
import com.telnovan.android.ui.App;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.boltsinternal.Task;

public class CreateMovieUploadWorker extends Worker {

  private Context context;


  private MovieUpload upload;

  public CreateMovieUploadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
    this.context = context;
  }


  @Override
  public void onStopped() {

  }

  @NonNull
  @Override
  public Result doWork() {


    // The enqueuer must supply this key. Without it, the query below has no id to look up.
    String objectId = getInputData().getString("movie_upload_object_id");


    ParseQuery<MovieUpload> query = ParseQuery.getQuery(MovieUpload.class);


    try {
      upload = query.get(objectId);
    } catch (ParseException e) {
      // A failed lookup leaves doWork as an unchecked exception instead of a retry or failure
      // Result.
      throw new RuntimeException(e);
    }
    Gson gson = new Gson();
    gson.toJson(upload);


    Task<Void> movieTask = upload.saveInBackground();
    Throwable e = null;

    // An interruption while waiting is caught here and handled the same way as a save error.
    try {
      movieTask.waitForCompletion();
      e = movieTask.getError();
    } catch (Exception e1) {
      e = e1;
    }

    gson.toJson(e);



    // Success needs both a finished task and no error. Otherwise control falls through to the
    // retry path.
    if (movieTask.isCompleted() && (e == null)) {

      App.getGlobalEventBus().postSticky(new MovieUploadCreated(upload));

      return Result.success();
    }


    String message = "Issue saving video, retrying: ";


    // The placeholder exception means getLocalizedMessage below always has an object to call on.
    if (e == null) {
      e = new Exception("unknown error");
    }
    String localizedMessage = e.getLocalizedMessage();

    // Session-token errors are shown alone, while others get the retry prefix, for example "Issue
    // saving video, retrying: timeout". A null message appends the text "null".
    if (localizedMessage != null && localizedMessage.contains("Invalid session token")) {
      message = localizedMessage;
    } else {
      message += localizedMessage;
    }



    App.getGlobalEventBus().post(ToastRequest.createLong(message));

    return Result.retry();

  }
}
