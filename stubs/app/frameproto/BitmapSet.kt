// Stand-in for LogRocket's bitmap-set protobuf message (not served): the encoded bitmaps by key.
package app.frameproto

import app.metricsproto.MessageBuilder

class BitmapSet {
    @JvmField val bitmaps = HashMap<Int, EncodedBitmap>()

    companion object {
        @JvmStatic fun newBuilder() = MessageBuilder(BitmapSet())
        @JvmStatic fun mutableBitmaps(set: BitmapSet): MutableMap<Int, EncodedBitmap> = set.bitmaps
    }
}
