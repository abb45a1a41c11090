/*
 * Moves camera frames to a background encoder through two bounded queues: framePool holds empty
 * buffers and framesToWrite holds filled copies, with the same buffers cycling between them. On
 * the camera callback thread, process takes a free buffer, copies the frame, queues it and
 * schedules a write task; the IOThread's single-thread executor then runs start, write and stop
 * tasks one at a time in submission order. setup must run before startRecording, since it creates
 * the IOThread and fills the pool.
 */
package com.telnovan.android.measurement.camera;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.telnovan.android.measurement.util.ImageUtil;
import com.telnovan.android.measurement.util.MediaUtil;

import time.Clock;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Handles processing and storing the video recording
 *
 * Stored YUV frame data is resized and converted to the encoder's color layout.
 * Uses the built-in MediaCodec API.
 *
 * The supporting IOThread class does all the work; its public methods queue requests
 * on a single background executor.
 */
public final class VideoRecorder implements PreviewFrameHandler.Processor {
    private static final String TAG = "VideoRecorder";

    private static final int QUEUE_SIZE = 2;   // Capacity of the queues shared with the IO thread
    private IOThread mIoThread;
    /**
     * 1000 / 24 in integer math gives 41 ms between frames taken for recording.
     */
    private int FRAME_RATE = 24;
    private boolean mIsRecording = false;
    private final File cacheDir;
    private final BlockingQueue<byte[]> framesToWrite = new LinkedBlockingQueue<>(QUEUE_SIZE);
    /**
     * Exactly QUEUE_SIZE buffers circulate; when both wait to be written, take blocks the camera
     * callback thread until the IO thread returns one.
     */
    private final BlockingQueue<byte[]> framePool = new LinkedBlockingQueue<>(QUEUE_SIZE); // Queue of unused frame buffers
    public VideoRecorder(File directory) { this.cacheDir = directory; }

    @Override
    public long getDesiredFrameFrequencyMillis() { return 1000 / FRAME_RATE; }

    @Override
    public void process(byte[] frame) {

        if (mIsRecording) {
            try {
                byte[] frameCopy = framePool.take();
                // Pooled buffers are num_bytes long, so frame must not exceed that length.
                System.arraycopy(frame, 0, frameCopy, 0, frame.length);
                framesToWrite.put(frameCopy);
                // One write task per queued frame keeps tasks and frames paired: each task takes
                // exactly one frame.
                this.mIoThread.writeNextFrame();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void setup(int w_prev, int h_prev, int w_out, int h_out, int num_pixels, int num_bytes) {
        mIoThread = new IOThread(cacheDir, Clock.DEFAULT, framesToWrite, framePool,
                w_prev, h_prev, w_out, h_out);
        // Buffers are sized for the full preview frame, before resizing.
        for (int i = 0; i < QUEUE_SIZE; ++i) framePool.add(new byte[num_bytes]);
    }

    /**
     * The start task is queued before the flag is set, so it precedes every write task;
     * stopRecording clears the flag first, so no write task follows the stop task.
     */
    public void startRecording() { mIoThread.startRecording(); mIsRecording = true; }
    public void stopRecording() { mIsRecording = false; mIoThread.stopRecording(); }

    @Override
    public void tearDown() { if (mIoThread != null) { mIoThread.tearDown(); mIoThread = null; } }

    public static class IOThread {
        private final BlockingQueue<byte[]> framesToWrite;
        private final BlockingQueue<byte[]> framePool;
        private byte[] mTemporaryBuffer = null, mOutputTemporaryArray = null;
        private final MP4Recorder recorder;
        private final File lastFrameFile;
        private final MediaUtil.MediaCodecConfig mediaCodecConfig;
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        private final int outWidth, outHeight, inWidth, inHeight, resizedFrameNumBytes;

        public static void runWriteNextFrame(IOThread t) {t.doWriteNextFrame();}
        public static void runStopRecording(IOThread t)  {t.doStopRecording();}
        public static void runStartRecording(IOThread t) {t.doStartRecording();}

        public IOThread(File directory, Clock clock, BlockingQueue<byte[]> framesIn,
                        BlockingQueue<byte[]> framesOut, int inWidth, int inHeight, int outWidth, int outHeight) {
            this.lastFrameFile = new File(directory, "last_frame.jpg");
            this.framesToWrite = framesIn;
            this.framePool = framesOut;
            this.inWidth = inWidth;
            this.inHeight = inHeight;
            this.outWidth = outWidth;
            this.outHeight = outHeight;
            // Matches MP4Recorder's per-frame copy size for the same output size.
            this.resizedFrameNumBytes = (int) (outHeight * outWidth * PreviewFrameHandler.BYTES_PER_PIXEL);
            this.mediaCodecConfig = MediaUtil.findSupportedMediaCodec();
            // Runs on the thread that calls VideoRecorder.setup, not on the executor.
            this.recorder = MP4Recorder.createMP4Recorder(clock, directory, this.outWidth, this.outHeight);
        }
        private void doStartRecording() {
            recorder.start(this.mediaCodecConfig);
        }

        private void doStopRecording() {
            recorder.stop();
            // Runs after recorder.stop, whose FFmpeg step is asynchronous, so the JPEG may be
            // written before the mirrored video exists.
            this.writeLastFrameAsJpeg();
        }

        private void doWriteNextFrame() {
            /*
             * Takes the next queued frame, resizes it and converts it for the encoder,
             * returns the frame buffer to the framePool and feeds the result to the recorder.
             */
            try {
                byte[] frame = framesToWrite.take();
                this.mOutputTemporaryArray = ImageUtil.realloc(this.mOutputTemporaryArray, resizedFrameNumBytes);
                ImageUtil.resizeYuv(frame, inWidth, inHeight, outWidth, outHeight, this.mOutputTemporaryArray);
                ImageUtil.swapColorSemiPlanes(this.mOutputTemporaryArray, outWidth, outHeight);
                if (!mediaCodecConfig.isSemiPlanar) {
                    this.mTemporaryBuffer = ImageUtil.semiPlanarToPlanar(this.mOutputTemporaryArray, outWidth, outHeight, this.mTemporaryBuffer);
                }
                // The camera buffer returns to the pool before encoding, so the camera thread can
                // reuse it while the encoder works; only the resized copy is needed from here on.
                framePool.put(frame);
            }catch(InterruptedException e) {throw new RuntimeException(e);}

            // May block inside the codec until an input buffer frees, holding up every task queued
            // behind it.
            this.recorder.next(this.mOutputTemporaryArray, false);
        }

        private void writeLastFrameAsJpeg() {
            FileOutputStream fos = null;
            byte[] frame = null;
            try {
                // Waits up to 500 ms for a pool buffer; it still holds a camera frame copied
                // earlier, saved at input size as an NV21 JPEG at quality 90. If none arrives, no
                // JPEG is written.
                frame = framePool.poll(500, TimeUnit.MILLISECONDS);
                if (frame != null) {
                    YuvImage image = new YuvImage(frame, ImageFormat.NV21, inWidth, inHeight, null);
                    fos = new FileOutputStream(this.lastFrameFile);
                    image.compressToJpeg(new Rect(0, 0, inWidth, inHeight), 90, fos);
                }
            } catch (InterruptedException | FileNotFoundException ignored) {
            } finally {
                // offer puts the borrowed buffer back so the pool keeps its full count.
                if (frame != null) framePool.offer(frame);
                try {
                    if (fos != null) fos.close();
                } catch (IOException ignored) {}
            }
        }

        /**
         * These methods only queue work and return at once; the executor's single thread runs the
         * tasks in order.
         */
        public void startRecording() { executor.execute(new IOTask(this,IOTask.START_RECORDING)); }
        public void stopRecording() { executor.execute(new IOTask(this,IOTask.STOP_RECORDING)); }
        public void tearDown() {
            executor.shutdown();
            // Waits at most 500 ms; shutdown does not interrupt a task still running after that.
            try { executor.awaitTermination(500, TimeUnit.MILLISECONDS); } catch (InterruptedException e) { e.printStackTrace(); }
        }
        public void writeNextFrame() { executor.execute(new IOTask(this,IOTask.WRITE_NEXT_FRAME)); }
    }

}
