package com.telnovan.android.config;

import com.google.common.base.Optional;
import com.telnovan.android.util.uiutil.Size;

/**
 * Sticky event: the shirt configuration was downloaded, with this device's camera height and
 * preview size when the server knows them.
 */
public final class ShirtConfigUpdated {

    public final PreferencesDotJsonResponse response;
    /**
     * -1 when the server gave none, the value MyDataStore reads as "not stored".
     */
    public final float deviceCameraHeight;
    public final Optional<Size> previewSize;

    private ShirtConfigUpdated(PreferencesDotJsonResponse response, float deviceCameraHeight, Optional<Size> previewSize) {
        this.response = response;
        this.deviceCameraHeight = deviceCameraHeight;
        this.previewSize = previewSize;
    }

    public static Builder builder(PreferencesDotJsonResponse response) {
        return new Builder(response);
    }

    public static final class Builder {
        private final PreferencesDotJsonResponse response;
        private float deviceCameraHeight = -1.0f;
        private Size previewSize;

        private Builder(PreferencesDotJsonResponse response) {
            this.response = response;
        }

        public Builder setDeviceCameraHeight(float deviceCameraHeight) {
            this.deviceCameraHeight = deviceCameraHeight;
            return this;
        }

        public Builder setPreviewSize(Size previewSize) {
            this.previewSize = previewSize;
            return this;
        }

        public ShirtConfigUpdated build() {
            return new ShirtConfigUpdated(response, deviceCameraHeight, Optional.fromNullable(previewSize));
        }
    }
}
