/*
 * Callers drive one recording as start, then any number of next calls, then stop. start creates
 * and configures the codec named by cfg and opens the subclass outputs; each next queues one frame
 * and drains whatever encoded output is already ready into writeBuffer; stop queues an
 * end-of-stream marker and keeps draining until the codec echoes it. stop then closes the outputs,
 * lets the subclass build its file, and hands video.mp4 and video2.mp4 in cacheDir to an
 * asynchronous FFmpeg run. A RecorderCallback routes the finished session back to
 * handleResolutionReady, which decides whether the upload is queued.
 */
package com.telnovan.android.measurement.camera;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.telnovan.android.measurement.jobs.UploadVideoWorker;
import com.telnovan.android.measurement.util.MediaUtil;
import com.telnovan.android.ui.App;

import ffmpegsession.CommandSession;
import ffmpegtask.AsyncCommandTask;
import time.Clock;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Encodes a stream of resized YUV frames to H.264 using the built-in MediaCodec API.
 * Subclasses write the encoded output and build the .mp4 file. When recording stops,
 * the video is rescaled and mirrored with FFmpeg and an upload of the result is scheduled.
 */
abstract class MP4Recorder {
    private static final String TAG = "MP4Recorder";

    private static final int TARGET_BITRATE = 600_000; // Bits per second
    static final int FRAME_RATE = 2; // Frames per second
    /**
     * At FRAME_RATE 2 this asks for a key frame about every 32 frames.
     */
    private static final int I_FRAME_INTERVAL = 16; // Seconds between I-frames

    /*
     * Values that need not be shared in subclasses
     */
    private final int resizedFrameNumBytes, outWidth, outHeight;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private MediaCodec mMediaCodec;
    /**
     * Negative means unset; setStartTime fills it only once per instance, so a second start keeps
     * the first base time for presentation timestamps.
     */
    private long mStartTimeMillis = -1;
    private ByteBuffer[] mInputBuffers, mOutputBuffers;
    private final Clock clock;
    final File cacheDir;

    public MP4Recorder(Clock clock, File directory, int width, int height) {
        this.clock = clock;
        this.cacheDir = directory;
        this.outWidth = width;
        this.outHeight = height;
        // Bytes in one resized frame: at NV21's 12 bits per pixel a 320x240 frame gives
        // 320*240*1.5 = 115200, the exact count queueInputBytes copies per frame.
        this.resizedFrameNumBytes = (int) (height * width * PreviewFrameHandler.BYTES_PER_PIXEL);
    }

    /**
     * Static entry point used by RecorderCallback so the handler itself can stay private.
     */
    public static void notifyResolutionChanged(MP4Recorder recorder, CommandSession task) {
        recorder.handleResolutionReady(task);
    }

    /**
     * Always builds API18MP4Recorder; width and height become both the encoder size and FFmpeg's
     * target size.
     */
    public static MP4Recorder createMP4Recorder(Clock clock, File directory, int width,  int height) {
        return new API18MP4Recorder(clock, directory, width, height);
    }


    private MediaFormat createMediaFormat(MediaUtil.MediaCodecConfig cfg) {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, outWidth, outHeight);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
        format.setInteger(MediaFormat.KEY_BIT_RATE, TARGET_BITRATE);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        // The color layout comes from cfg; VideoRecorder.IOThread checks the same config's
        // isSemiPlanar when preparing frames.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, cfg.colorFormat);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
        return format;
    }

    private void handleResolutionReady(CommandSession task) {
        // Return code 0 means FFmpeg succeeded; any other code leaves video2.mp4 in place with no
        // upload queued.
        if (task.returnCode.value == 0) {
            Map<String, Object> taskInputs = new HashMap<>();
            String path1 = outputFile2().getAbsolutePath();
            taskInputs.put("videoUri", path1);
            Data inputData = new Data(taskInputs);
            Data.toByteArrayInternal(inputData);

            // The worker receives the absolute path of video2.mp4 under the key videoUri.
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(UploadVideoWorker.class)
                    .setInputData(inputData)
                    .build();

            App.getInstance().getWorkManager().enqueue(workRequest);
        }
    }

    /*
     * Feeds one frame into the codec's input buffer.
     * The encoded bytes are collected in the dequeueOutputBuffer phase.
     */
    private void queueInputBytes(byte[] outInputBytes, boolean isStreamOver) {
        // Microseconds since start: a frame read 1500 ms after mStartTimeMillis gets 1,500,000.
        // start must run first, or the base is still -1.
        long presentationTimeUs = (clock.timeMillis() - mStartTimeMillis) * 1000L;

        // Get an input buffer, feed it outInputBytes, and queue it
        int inputBufIndex = mMediaCodec.dequeueInputBuffer(-1);
        ByteBuffer inputBuf = mMediaCodec.getInputBuffer(inputBufIndex);
        inputBuf.clear();
        // For a data frame exactly resizedFrameNumBytes are copied, so outInputBytes must be at
        // least that long; at end of stream nothing is copied and the buffer carries only the
        // flag, which is why stop can pass an empty array.
        inputBuf.put(outInputBytes, 0, isStreamOver ? 0 : resizedFrameNumBytes);
        int flags = isStreamOver ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0;
        mMediaCodec.queueInputBuffer(inputBufIndex, 0, isStreamOver ? 0 : resizedFrameNumBytes, presentationTimeUs, flags);
    }

    private void setStartTime() {
        if (mStartTimeMillis < 0) {
            mStartTimeMillis = clock.timeMillis();
        }
    }

    /**
     * Before end of stream the loop quits at the first timeout, leaving later output for the next
     * call; once isStreamOver is true it keeps polling through timeouts until a buffer flagged
     * end-of-stream appears.
     */
    private void streamOutputBytes(boolean isStreamOver) {
        while (true) {
            // Wait up to one millisecond for an output buffer
            int bufIdx = mMediaCodec.dequeueOutputBuffer(bufferInfo, 1000);
            if (bufIdx == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                mOutputBuffers = mMediaCodec.getOutputBuffers();
            } else if (bufIdx == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                handleOutputFormatChanged(mMediaCodec); // Subclasses can use this to respond to format changes
            } else if (bufIdx < 0) {
                if (!isStreamOver) {
                    break; // No output ready and the stream is not over
                }
            } else {
                if (bufferInfo.size != 0) {
                    ByteBuffer data = mMediaCodec.getOutputBuffer(bufIdx);
                    try {
                        this.writeBuffer(data, bufferInfo);
                    }catch(IOException e){
                        // The subclass's IOException is rethrown unchecked, so it propagates out
                        // of next or stop.
                        throw new RuntimeException(e);
                    }
                    mMediaCodec.releaseOutputBuffer(bufIdx, false);
                }
                // Checked even for zero-sized buffers, because the end-of-stream buffer may carry
                // no data.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break; // End of stream
                }
            }
        }
    }

    public abstract void handleOutputFormatChanged(MediaCodec mediaCodec);

    /**
     * Hook order: openOutputs runs at the end of start, writeBuffer and handleOutputFormatChanged
     * during each drain, and closeOutputs then makeMP4 in stop after the codec is released.
     */
    public abstract void openOutputs() throws IOException;

    public abstract void closeOutputs() throws IOException;

    public abstract void writeBuffer(ByteBuffer data, MediaCodec.BufferInfo bufferInfo) throws IOException;

    public abstract void makeMP4() throws IOException;


    /**
     * Scales to newWidth by newHeight and mirrors with hflip, re-encoding video with libx264; -y
     * overwrites outputVideo. The paths are inserted unquoted, so each must be free of spaces to
     * stay one argument.
     */
    public void changeVideoResolution(String inputVideo, String outputVideo, int newWidth, int newHeight) {
        // Construct the FFmpeg command
        String command = "-y -i " + inputVideo + " -vf \"scale=" + newWidth + ":" + newHeight + ",hflip\" -c:a aac -c:v libx264 -preset ultrafast " + outputVideo;

        RecorderCallback callback = new RecorderCallback(this);
        // Split the command into arguments, keeping quoted parts together
        ArrayList<String> argumentList = new ArrayList<>();
        StringBuilder currentArgument = new StringBuilder();

        Character previousChar;
        boolean quoteMode = false;
        boolean doubleQuoteMode = false;
        // Splits on spaces outside quotes. A single or double quote not preceded by a backslash
        // opens or closes its own mode and is dropped; the other quote kind inside a quoted run is
        // kept. Example: -vf "scale=320:240,hflip" becomes the two arguments -vf and
        // scale=320:240,hflip.
        for (int i = 0; i < command.length(); ++i) {
            previousChar = i > 0 ? command.charAt(i - 1) : null;
            char currentChar = command.charAt(i);
            if (currentChar == ' ') {
                if (!quoteMode && !doubleQuoteMode) {
                    if (currentArgument.length() > 0) {
                        argumentList.add(currentArgument.toString());
                        currentArgument = new StringBuilder();
                    }
                } else {
                    currentArgument.append(currentChar);
                }
            } else if (currentChar == '\'' && (previousChar == null || previousChar != '\\')) {
                if (quoteMode) {
                    quoteMode = false;
                } else if (doubleQuoteMode) {
                    currentArgument.append(currentChar);
                } else {
                    quoteMode = true;
                }
            } else if (currentChar == '"' && (previousChar == null || previousChar != '\\')) {
                if (doubleQuoteMode) {
                    doubleQuoteMode = false;
                } else if (quoteMode) {
                    currentArgument.append(currentChar);
                } else {
                    doubleQuoteMode = true;
                }
            } else {
                currentArgument.append(currentChar);
            }
        }

        // Flushes the last argument, here the output path, since no trailing space ends it.
        if (currentArgument.length() > 0) {
            argumentList.add(currentArgument.toString());
        }

        String[] result = argumentList.toArray(new String[0]);

        // Execute the FFmpeg command asynchronously
        CommandSession ffmpegExecution = new CommandSession(
                result,
                callback,
                FFmpegKitConfig.i
        );
        AsyncCommandTask ffmpegTask = new AsyncCommandTask(ffmpegExecution);
        FFmpegKitConfig.f.submit(ffmpegTask);
    }


    /**
     * Queues first and drains second, so each call both feeds the encoder and writes whatever
     * output is ready by then.
     */
    public void next(byte[] frameData, boolean isFinalBuffer) {
        queueInputBytes(frameData, isFinalBuffer);
        streamOutputBytes(isFinalBuffer);
    }

    public void start(MediaUtil.MediaCodecConfig cfg) {
        setStartTime();
        try {
            mMediaCodec = MediaCodec.createByCodecName(cfg.name);
            MediaFormat format = createMediaFormat(cfg);
            mMediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mMediaCodec.start();
            openOutputs();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void stop() {
        try {
            this.next(new byte[0], true); // Signals the end of the stream and drains the encoder
            // The codec is stopped only after the drain above has seen end of stream, and
            // closeOutputs and makeMP4 follow release so every writeBuffer call has finished.
            mMediaCodec.stop();
            mMediaCodec.release();
            closeOutputs();
            makeMP4();
            // Removes a leftover video2.mp4 from an earlier run before FFmpeg writes a new one.
            if(outputFile2().exists()) {
                outputFile2().delete();
            }
            // The target size equals the encoder's own outWidth by outHeight, so this pass keeps
            // the size while applying the mirror.
            changeVideoResolution(outputFile().getAbsolutePath(),
                                  outputFile2().getAbsolutePath(),
                                  outWidth,
                                  outHeight);
        }catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Each call returns a new File for the same path; stop passes this one to FFmpeg as input and
     * outputFile2 as output.
     */
    public File outputFile() {
        return new File(cacheDir, "video.mp4");
    }
    public File outputFile2() {
        return new File(cacheDir, "video2.mp4");
    }
}
