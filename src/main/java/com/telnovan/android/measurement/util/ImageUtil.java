package com.telnovan.android.measurement.util;

/**
 * IO: byte[]
 */
@SuppressWarnings({"WeakerAccess", "unused", "UnusedReturnValue"})
public final class ImageUtil {

    private ImageUtil() {
    }

    // Hands back the given buffer whenever it is already long enough, so the result may be longer
    // than newLength. Only a new buffer starts zero-filled.
    public static byte[] realloc(byte[] buffer, int newLength) {
        if (buffer == null || buffer.length < newLength) {
            return new byte[newLength];
        }
        return buffer;
    }

    /**
     * Performs a nearest-neighbor scaling of input YUV data which is
     * in YUV 420 sp format, commonly referred to as NV21 or NV12.
     * Must be allocated beforehand.
     *
     * @param inBuffer                 NV21 or NV12 YUV file input
     * @param widthIn                  input file width
     * @param heightIn                 input file height
     * @param widthOut                 output file width
     * @param heightOut                output file height
     * @param outBuffer                NV21 or NV12 YUV buffer output
     */
    public static void resizeYuv(byte[] inBuffer,
                                 int widthIn, int heightIn,
                                 int widthOut, int heightOut,
                                 byte[] outBuffer) {

        int frameSizeIn = widthIn * heightIn;
        int frameSizeOut = widthOut * heightOut;

        // xRatio steps output columns and yRatio steps output rows. For example, 640 to 320 wide
        // gives 2.0, so output column 5 samples input column 10.
        double xRatio = (double) widthIn / widthOut;
        double yRatio = (double) heightIn / heightOut;

        for (int x = 0; x < widthOut; ++x) {
            int xPosIn = (int) (x * xRatio);
            for (int y = 0; y < heightOut; ++y) {
                int yPosIn = (int) (y * yRatio);

                // odd rows and cols are skipped since the UV plane is subsampled.
                int startPosIn = frameSizeIn + (yPosIn >> 1) * widthIn + (xPosIn & ~1);
                // Clearing the low bit of x keeps the index on the first byte of a chroma pair.
                // Each pair is then written by every output pixel in its 2x2 block.
                int startPosOut = frameSizeOut + (y >> 1) * widthOut + (x & ~1);

                // Y plane.
                outBuffer[y * widthOut + x] = inBuffer[yPosIn * widthIn + xPosIn];

                // UV planes.
                outBuffer[startPosOut] = inBuffer[startPosIn];
                outBuffer[startPosOut + 1] = inBuffer[startPosIn + 1];
            }
        }
    }

    // Splits the interleaved chroma pairs after the luma plane into two planes in place, and
    // returns the scratch buffer for reuse. For example, 640x480 gives ySiz 307200 and cbCrSiz
    // 76800.
    public static byte[] semiPlanarToPlanar(byte[] buffer, int width, int height, byte[] tmpCbCrBuffer) {
        final int ySiz = width * height;
        final int cbCrSiz = ySiz / 4;
        byte[] tmp = realloc(tmpCbCrBuffer, cbCrSiz);
        for (int i = 0; i < cbCrSiz; i++) {
            tmp[i] = buffer[ySiz + i * 2 + 1]; // set the second chroma component aside
        }
        // Forward packing works in place because write index ySiz+i never passes read index
        // ySiz+2i. The second components were set aside first because this loop overwrites them.
        for (int i = 0; i < cbCrSiz; i++) {
            buffer[ySiz + i] = buffer[ySiz + i * 2]; // pack the first chroma component into its plane
        }
        for (int i = 0; i < cbCrSiz; i++) {
            buffer[ySiz + cbCrSiz + i] = tmp[i]; // write the second chroma plane after it
        }
        return tmp;
    }

    /**
     * Output: (replace)
     * 2a+1 b+1
     * 2a b
     *
     * @param buffer buffer to swap in place
     * @param width  width
     * @param height height
     */
    public static void swapColorSemiPlanes(byte[] buffer, int width, int height) {
        // Swaps every byte pair after the luma plane, turning one chroma order into the other. The
        // length - 1 bound keeps a trailing odd byte from reading past the end.
        for (int i = width * height; i < buffer.length - 1; i += 2) {
            byte tmp = buffer[i];
            buffer[i] = buffer[i + 1];
            buffer[i + 1] = tmp;
        }
    }

}
