// Stand-in for LogRocket's encoded-bitmap protobuf message (not served): the encoded image bytes.
package app.frameproto

import app.metricsproto.MessageBuilder
import com.google.protobuf.ByteString

class EncodedBitmap {
    @JvmField var data: ByteString = ByteString.EMPTY

    companion object {
        @JvmStatic fun newBuilder() = MessageBuilder(EncodedBitmap())
        @JvmStatic fun setData(bitmap: EncodedBitmap, value: ByteString) { bitmap.data = value }
    }
}
