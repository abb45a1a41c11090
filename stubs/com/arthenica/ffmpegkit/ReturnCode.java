// Stand-in for FFmpegKit's session return code (com.arthenica.ffmpegkit.ReturnCode): 0 is success.
package com.arthenica.ffmpegkit;

public final class ReturnCode {
    public final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
