// Stand-in for an H.264 codec's scaling list (the codec library is not served): the list's scaling values.
package app.codec;

import java.util.Arrays;

public final class ScalingList {
    public int[] scalingList;

    @Override
    public String toString() {
        return "ScalingList{scalingList=" + Arrays.toString(scalingList) + "}";
    }
}
