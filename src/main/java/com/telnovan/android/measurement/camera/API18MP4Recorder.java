/*
 * Writes encoded video to an MP4 file through MediaMuxer: openOutputs creates the muxer, the first
 * output format change adds the single video track and starts muxing, writeBuffer passes each
 * encoded sample to that track, and closeOutputs stops and releases it.
 */
package com.telnovan.android.measurement.camera;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import time.Clock;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
class API18MP4Recorder extends MP4Recorder
{
    private static final String TAG = "API18-Recorder";

    private MediaMuxer mMuxer;
    private boolean mMuxerStarted;
    /**
     * Stays -1 until handleOutputFormatChanged adds the track; writeBuffer passes it on unchecked,
     * so samples must only arrive after the format change.
     */
    private int mTrackIndex;

    public API18MP4Recorder(final Clock clock, final File file, final int width, final int height)
    {
        super(clock, file, width, height);
        mMuxer = null;
        mMuxerStarted = false;
        mTrackIndex = -1;
    }

    @Override
    public void closeOutputs()
    {

        // MediaMuxer.stop throws if start was never called, so it is stopped only once a track was
        // added; release runs either way.
        if(mMuxerStarted)
            mMuxer.stop();
        mMuxer.release();
    }

    @Override
    public void makeMP4()
    {
        // Nothing to do: the muxer writes the MP4 file directly
    }

    @Override
    public void handleOutputFormatChanged(final MediaCodec encoder)
    {
        if(mMuxerStarted)
            throw new RuntimeException("format changed twice");
        final MediaFormat newFormat = encoder.getOutputFormat();

        mTrackIndex = mMuxer.addTrack(newFormat);
        // Tags the track with a 270-degree rotation, which players apply on playback.
        mMuxer.setOrientationHint(270);
        mMuxer.start();
        mMuxerStarted = true;
    }

    @Override
    public void openOutputs() throws IOException
    {
        mMuxer = new MediaMuxer(outputFile().getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        mMuxerStarted = false;
        mTrackIndex = -1;
    }

    @Override
    public void writeBuffer(final ByteBuffer buffer, final MediaCodec.BufferInfo info)
    {
        mMuxer.writeSampleData(mTrackIndex, buffer, info);
    }
}
