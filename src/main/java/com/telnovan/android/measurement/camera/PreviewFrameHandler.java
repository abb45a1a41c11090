/*
 * start registers the handler as a buffered preview callback, hands the camera one frame-sized
 * buffer and calls each processor's setup. onPreviewFrame passes that same array to every due
 * processor synchronously, then returns it to the camera, so a processor must copy anything it
 * keeps. stop only calls each processor's tearDown.
 */
package com.telnovan.android.measurement.camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import time.Clock;

/**
 * Sends each frame to every processor whose desired interval has passed since it last
 * processed a frame.
 */
public final class PreviewFrameHandler implements android.hardware.Camera.PreviewCallback {
    /**
     * NV21 uses 12 bits per pixel, so this is 1.5 bytes per pixel.
     */
    static final double BYTES_PER_PIXEL = (double) ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
    /**
     * Starting at -1 makes the first check pass once the clock exceeds the interval minus one, so
     * each processor normally gets the first frame.
     */
    private static final long  NOT_YET_PROCESSED = -1L;
    private final long[] lastProcessedTime;
    private final Camera camera;
    private final Processor[] processors;
    private final int previewWidth, previewHeight, outputWidth, outputHeight, numPixels, frameSizeBytes;
    private final Clock clock;

    @SuppressWarnings("SameParameterValue")
    public PreviewFrameHandler(int previewWidth, int previewHeight, int outputWidth, int outputHeight, Camera camera, Clock clock, Processor... processors) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        this.clock = clock;
        this.numPixels = previewWidth * previewHeight;
        // Rounded up: a 640x480 preview gives 307200 * 1.5 = 460800 bytes.
        this.frameSizeBytes = (int) Math.ceil(this.numPixels * BYTES_PER_PIXEL);
        this.camera = camera;
        this.processors = processors;
        this.lastProcessedTime = new long[processors.length];
    }

    @Override
    public void onPreviewFrame(byte[] frame, Camera c) {
        long timeMillis = clock.timeMillis();
        for (int i = 0; i < processors.length; ++i) {
            Processor processor = processors[i];
            // The interval must be strictly exceeded; the time stored afterwards is read after
            // process returns, so a slow processor pushes its own next turn later.
            if (lastProcessedTime[i] + processor.getDesiredFrameFrequencyMillis() < timeMillis) {
                processor.process(frame);
                lastProcessedTime[i] = clock.timeMillis();
            }
        }
        // Only one buffer was handed over in start, so the camera has nothing to fill until this
        // returns it after every processor ran.
        c.addCallbackBuffer(frame);
    }

    public void start() {
        camera.setPreviewCallbackWithBuffer(this);
        camera.addCallbackBuffer(new byte[frameSizeBytes]);
        for (int i = 0; i < processors.length; ++i) {
            lastProcessedTime[i] = NOT_YET_PROCESSED;
            processors[i].setup(previewWidth, previewHeight, outputWidth, outputHeight, numPixels, frameSizeBytes);
        }
    }
    public void stop() { for(Processor proc : this.processors) proc.tearDown(); }

    public interface Processor {
        void process(byte[] frame);
        void setup(int w_prev, int h_prev, int w, int h, int num_pixels, int num_bytes);
        void tearDown();
        long getDesiredFrameFrequencyMillis();
    }
}
