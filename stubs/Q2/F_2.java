// Stand-in for Glide's VideoDecoder ByteBuffer media data source (obfuscated name Q2.F_2): serves the buffer's bytes to a media retriever or extractor.
package Q2;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public final class F_2 extends MediaDataSource {
    private final ByteBuffer buffer;

    public F_2(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] bytes, int offset, int size) {
        if (position >= buffer.limit()) {
            return -1;
        }
        buffer.position((int) position);
        int count = Math.min(size, buffer.remaining());
        buffer.get(bytes, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
