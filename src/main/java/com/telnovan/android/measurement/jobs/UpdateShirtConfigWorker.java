/*
 * Refreshes the shirt configuration. It fetches the config through TelnoVanAPI, then calls a Parse
 * cloud function with the device manufacturer and model to get device-specific overrides. When a
 * config comes back, it merges any valid camera height and preview size into a ShirtConfigUpdated
 * event and posts it as a sticky event. An absent config posts UNRECOVERABLE_ERROR but still
 * succeeds. Any exception from the outer block posts INTERNAL_ERROR and retries.
 */
package com.telnovan.android.measurement.jobs;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.base.Optional;
import com.telnovan.android.config.PreferencesDotJsonResponse;
import com.telnovan.android.config.ShirtConfigUpdated;
import com.telnovan.android.measurement.common.TelnoVanAPI;
import com.telnovan.android.measurement.events.ShirtConfigFailedToUpdate;
import com.telnovan.android.ui.App;
import com.telnovan.android.util.uiutil.Size;
import com.parse.ParseCloud;

import java.util.Map;

public class UpdateShirtConfigWorker extends Worker {


    public UpdateShirtConfigWorker(@NonNull Context context,
                                   @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public void onStopped() {

    }

  @NonNull
  @Override
  public Result doWork() {
    try {
      Optional<PreferencesDotJsonResponse> outcome = TelnoVanAPI.getShirtConfig();
      // Stays null when the cloud call fails, and the config is then posted without device data.
      Map<String, Object> params = null;

      try {
        // Failures here are swallowed, so a missing cloud function or a network error never blocks
        // the config update.
        params = ParseCloud.callFunction("android_getDeviceSpecificData",
            ImmutableMap.of("manufacturer", Build.MANUFACTURER, "model", Build.MODEL));
      } catch (Exception e) {
        //dont care
      }

      if (outcome.isPresent()) {
        ShirtConfigUpdated.Builder updateEvent =
            ShirtConfigUpdated.builder(outcome.get());
        if (params != null) {
          Object o = params.get("cameraHeightInches");
          // Any numeric type is accepted, and intValue truncates, so 58.7 becomes 58.
          if (o instanceof Number) {
            updateEvent.setDeviceCameraHeight(((Number) o).intValue());
          }
          o = params.get("previewSize");
          if (o instanceof Map) {
            Map pSize = (Map) o;
            Object widthObj = pSize.get("width");
            Object heightObj = pSize.get("height");
            // Both dimensions must be numbers; if either is missing or non-numeric, the preview
            // size is left unset.
            if (widthObj instanceof Number && heightObj instanceof Number) {
              int width = ((Number) widthObj).intValue();
              int height = ((Number) heightObj).intValue();
              updateEvent.setPreviewSize(new Size(width, height));
            }
          }
        }
        App.getGlobalEventBus().postSticky(updateEvent.build());
      } else {
        App.getGlobalEventBus().post(
                ShirtConfigFailedToUpdate.UNRECOVERABLE_ERROR);
      }
      // An absent config also reaches this point, so it counts as success and is not retried.
      return Result.success();
    } catch (Exception e) {
      App.getGlobalEventBus().post(
              ShirtConfigFailedToUpdate.INTERNAL_ERROR);
      return Result.retry();
    }
  }
}
