// Stand-in for LogRocket's bitmap-set event protobuf message (not served): the bitmaps and how long encoding them took.
package app.frameproto

import app.metricsproto.MessageBuilder

class BitmapSetEvent {
    @JvmField var bitmaps: BitmapSet? = null
    @JvmField var encodeDuration = 0L

    companion object {
        @JvmStatic fun newBuilder() = MessageBuilder(BitmapSetEvent())
        @JvmStatic fun setBitmaps(event: BitmapSetEvent, value: BitmapSet) { event.bitmaps = value }
        @JvmStatic fun setEncodeDuration(event: BitmapSetEvent, value: Long) { event.encodeDuration = value }
    }
}
