/*
 * Builds prepared MediaPlayers from a raw resource id or a URI, and turns load failures into the
 * checked MediaLoadException. It also scans the device's codecs for an H.264 ("video/avc") encoder
 * that offers one of five YUV 420 colour formats. It returns that encoder's name, the chosen
 * format and whether the format is semi-planar in a MediaCodecConfig, whose constructor is
 * private, so only this search creates one.
 */
package com.telnovan.android.measurement.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.IOException;

import timber.log.Timber;



@SuppressWarnings({"WeakerAccess", "unused"})
public final class MediaUtil {

    private static final String TAG = "MediaUtil";

    public static final String VIDEO_MIME_TYPE = "video/avc";

    // Wraps the underlying exception as its cause, so callers catch one checked type whatever went
    // wrong while loading.
    public static final class MediaLoadException extends Exception {
        public MediaLoadException(Exception cause) {
            super(cause);
        }
    }

    // Passes the descriptor's start offset and length, so only this resource's slice of the file
    // is read. The descriptor is closed in the finally once setDataSource returns or throws.
    // prepare() runs synchronously, so a returned player is ready to start.
    public static MediaPlayer createMediaPlayer(Context context, int resId) throws MediaLoadException {
        try {
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
            // A null descriptor becomes an IllegalArgumentException, which the outer catch wraps
            // as MediaLoadException.
            if (afd == null) {
                throw new IllegalArgumentException("Asset not found");
            }
            MediaPlayer mp = new MediaPlayer();
            try {
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    afd.close();
                }
                mp.prepare();
                return mp;
            } catch (IOException | RuntimeException e) {
                mp.release();
                throw e;
            }
        } catch (IOException e) {
            Timber.tag(TAG);
            Timber.i("");
            throw new MediaLoadException(e);
        } catch (IllegalArgumentException | SecurityException e) {
            e.printStackTrace();
            Timber.tag(TAG);
            Timber.i("");
            throw new MediaLoadException(e);
        }
    }

    // Same create, prepare and release-on-failure pattern as the resource overload, with the
    // context resolving the URI.
    public static MediaPlayer createMediaPlayer(Context context, Uri uri) throws MediaLoadException {
        try {
            MediaPlayer mp = new MediaPlayer();
            try {
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mp.setDataSource(context, uri);
                mp.prepare();
                return mp;
            } catch (IOException | RuntimeException e) {
                mp.release();
                throw e;
            }
        } catch (IOException | IllegalArgumentException | SecurityException e) {
            Timber.i("");
            e.printStackTrace();
            throw new MediaLoadException(e);
        }
    }

    @SuppressLint({"StringFormatInTimber", "DefaultLocale"})
    public static MediaCodecConfig findSupportedMediaCodec() {
        int count = MediaCodecList.getCodecCount();
        Timber.tag(TAG);
        Timber.d("", count);
        for (int i = 0; i < count; ++i) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder()) {
                continue;
            }
            Timber.tag(TAG);
            Timber.d(info.getName());
            String[] types = info.getSupportedTypes();
            for (String type : types) {
                if (VIDEO_MIME_TYPE.equals(type)) {
                    MediaCodecInfo.CodecCapabilities cs = info.getCapabilitiesForType(VIDEO_MIME_TYPE);
                    int[] cf = cs.colorFormats;
                    Timber.tag(TAG);
                    Timber.d(String.format("%s supports %d color formats", info.getName(), cf.length));
                    for (int format : cf) {
                        // This guard means isSemiPlanarYUV is only reached with one of its five
                        // known cases, so its default throw cannot fire from here.
                        if (isRecognizedFormat(format)) {
                            return new MediaCodecConfig(info.getName(), format, isSemiPlanarYUV(format));
                        }
                    }
                }
            }
        }

        return null;
    }

    private static boolean isRecognizedFormat(int colorFormat) {
        return colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar
                || colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar
                || colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
                || colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar
                || colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar;
    }

    // The two planar formats give false and the three semi-planar ones give true. Any other value
    // throws a RuntimeException rather than guessing a layout.
    private static boolean isSemiPlanarYUV(int colorFormat) {

        switch (colorFormat) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
                return false;

            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar:
                return true;

            default:
                throw new RuntimeException("unknown format " + colorFormat);
        }
    }

    public static class MediaCodecConfig {

        public final String name;
        public final int colorFormat;
        public final boolean isSemiPlanar;

        private MediaCodecConfig(String name, int colorFormat, boolean isSemiPlanar) {
            this.name = name;
            this.colorFormat = colorFormat;
            this.isSemiPlanar = isSemiPlanar;
        }

        @NonNull
        @Override
        public String toString() {
            return "MediaCodecConfig{" +
                    "name='" + name + '\'' +
                    ", colorFormat=" + colorFormat +
                    ", isSemiPlanar=" + isSemiPlanar +
                    '}';
        }
    }

}
