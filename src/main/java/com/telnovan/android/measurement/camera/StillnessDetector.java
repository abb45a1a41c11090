package com.telnovan.android.measurement.camera;

import android.graphics.Point;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Uses the YUV frame data to decide whether the camera is still.
 *
 * Runs several times per second (see getDesiredFrameFrequencyMillis).
 * Keeps several frames and compares the oldest with the newest one.
 */
public final class StillnessDetector implements PreviewFrameHandler.Processor {
    private static final String TAG = "StillnessDetector";

    public static class Point3F { public float x, y, z; }

    private static final int NUM_FRAMES = 10; // The number of frames over which to compare changes
    private static final int NUM_SAMPLES = 10000; // Number of samples per frame to check
    private final float[] pixelDifferences = new float[NUM_SAMPLES]; // Used to sort differences in pixel content of different frames
    /**
     * After setup this holds exactly NUM_FRAMES arrays, with the newest at the front and the
     * oldest at the back.
     */
    private final LinkedBlockingDeque<Point3F[]> frameData = new LinkedBlockingDeque<>(NUM_FRAMES);
    private final Point[] sampleCoordinates = new Point[NUM_SAMPLES];
    private int mNumFramesProcessed = 0;
    private int mHeight = 0;
    private int mWidth = 0;
    private int mPixels = 0;
    private final Listener listener;

    /*
     * High frequencies are removed by averaging pixel colors over this 3x3 patch
     * around each sampled pixel.
     */
    private static final Point[] OFFSETS = {
            new Point(-1, +1), new Point( 0, +1), new Point(+1, +1),
            new Point(-1,  0), new Point( 0,  0), new Point(+1,  0),
            new Point(-1, -1), new Point( 0, -1), new Point(+1, -1)
    };

    public StillnessDetector(Listener listener) {
        this.listener = listener;
    }

    // Ensure p is in the range [0, 255].
    private static int clip(int p) {
        return p < 0 ? 0 : Math.min(p, 255);
    }

    /**
     * Compares two frames of sparse data.
     * Computes the mean and median pixel-wise squared RGB difference and reports them
     * to the listener.
     */
    private void compareFrames(Point3F[] old_frame, Point3F[] new_frame) {
        float[] p = pixelDifferences;
        for (int i = 0; i < NUM_SAMPLES; i++) {
            Point3F o = old_frame[i];
            Point3F n = new_frame[i];
            float r = (o.x - n.x);
            float g = (o.y - n.y);
            float b = (o.z - n.z);
            p[i] = b*b + (g*g + r*r); // Computes a squared Euclidean distance
        }

        Arrays.sort(p);
        // With 10000 sorted samples this is index 5000, the upper of the two middle values. Each
        // sample is at most 3*255*255 = 195075.
        float med_diff = p[NUM_SAMPLES/2];
        float mean_diff = 0;
        for (float r : p) mean_diff += r;
        mean_diff /= NUM_SAMPLES;

        listener.onFrameProcessed(mean_diff, med_diff);
    }

    private void frameToData(byte[] frame, Point3F[] data){
        for (int p = 0; p < NUM_SAMPLES; ++p)
            getSmoothedPixelValue(frame,
                    sampleCoordinates[p].x,
                    sampleCoordinates[p].y,
                    data[p]);
    }

    /*
     * Gets the smoothed pixel value at (x, y) from the image represented by frame.
     *
     * Frames coming from the camera are YUV, so each pixel is converted to RGB here.
     *
     * Stores the result in storage(RGB) as a floating point value in [0, 255].
     */
    private void getSmoothedPixelValue(byte[] frame, int x, int y, Point3F storage) {
        int w = mWidth, h = mHeight, np = mPixels;
        int r_sum = 0, g_sum = 0, b_sum = 0;
        for (Point o : OFFSETS) {
            int x2 = x + o.x, y2 = y + o.y;
            // Sample points lie in [1, w-2] x [1, h-2], so every neighbour is in range. The
            // fallback only matters for points on the border.
            if (x2 < 0 || x2 >= w || y2 < 0 || y2 >= h) {
                x2 = x;
                y2 = y;
            }
            int yy = frame[y2*w + x2] & 255;
            // NV21 is a w*h luma plane followed by interleaved chroma pairs at half resolution.
            // Each chroma row spans w bytes and covers two pixel rows. For 640x480, pixel (5, 3)
            // reads luma at 1925 and chroma at 307200 + 640 + 4 = 307844.
            int v_xy = (np + (y2 >> 1)*w + (x2 & ~1));
            int vv = frame[v_xy]   & 255;
            int uu = frame[v_xy+1] & 255;
            // Clamping luma at 16 keeps the scaled term non-negative. The coefficients are the
            // BT.601 video-range conversion.
            int ff = Math.max(yy, 16);
            float ph = 1.164f * (ff - 16);
            float th = (float) (vv - 128);
            float sg = (float) (uu - 128);
            int ov_ru = (int) (ph + 1.596f * th);
            int ov_gd = (int) (ph - 0.813f * th - 0.391f * sg);
            int ov_bu = (int) (ph + 2.018f * sg);
            r_sum += clip(ov_ru);
            g_sum += clip(ov_gd);
            b_sum += clip(ov_bu);
        }
        // Integer division truncates the 3x3 mean before it is stored as a float.
        storage.x = r_sum / OFFSETS.length;
        storage.y = g_sum / OFFSETS.length;
        storage.z = b_sum / OFFSETS.length;
    }

    @Override
    public void process(byte[] frame) {
        /*
         * Reuse old frame storage to reduce allocations.
         * The oldest frame's storage is taken from the back, filled with the new frame
         * and put at the front, so the back always holds the oldest frame.
         */
        try {
            // takeLast blocks on an empty deque, so setup must run before the first frame.
            Point3F[] frame_storage = frameData.takeLast();
            frameToData(frame, frame_storage);
            frameData.putFirst(frame_storage);
        } catch(InterruptedException e){
            throw new RuntimeException(e);
        }
        ++mNumFramesProcessed;
        // Comparisons start once all ten slots hold real frames. Oldest and newest are then nine
        // processed frames apart, over 0.9 s at the 100 ms interval.
        if (mNumFramesProcessed >= NUM_FRAMES) {
            Point3F[] oldest = frameData.peekLast();
            Point3F[] newest = frameData.peekFirst();
            compareFrames(oldest, newest);
        }
    }

    @Override
    public long getDesiredFrameFrequencyMillis() {
        return 100L; // 10 times per second
    }

    @Override
    public void tearDown() { /* Nothing to release */ }

    @Override
    public void setup(int w_prev, int h_prev, int w_out, int h_out, int num_pixels, int num_bytes) {
        this.mWidth = w_prev;
        this.mHeight = h_prev;
        this.mPixels = num_pixels;

        // Call setup once per detector. A second call adds to a full deque of capacity NUM_FRAMES,
        // and add throws IllegalStateException.
        for (int j = 0; j < NUM_FRAMES; ++j) {
            Point3F[] f = new Point3F[NUM_SAMPLES];
            for(int i = 0; i < NUM_SAMPLES; ++i) f[i] = new Point3F();
            this.frameData.add(f);
        }

        /* The sampled pixels are the same each frame so that we can compare frames */
        for (int p = 0; p < NUM_SAMPLES; ++p) {
            // The preview must be at least 3 pixels in each direction so the 3x3 patch stays
            // inside the frame.
            sampleCoordinates[p] = new Point(
                    (int) (Math.random()*(w_prev-2)) + 1,
                    (int) (Math.random()*(h_prev-2)) + 1
            );
        }
    }

    public interface Listener {
        void onFrameProcessed(float meanDifferenceIn, float medianDifferenceIn);
    }
}
