// Stand-in for Glide's DiskCacheWriteLocker.WriteLockPool (package-private in the served Glide): released lock entries kept for reuse.
package app.pools;

import app.locks.LockEntry;

import java.util.ArrayDeque;

public final class LockPool {
    public final ArrayDeque<LockEntry> pool;

    public LockPool(int capacity) {
        this.pool = new ArrayDeque<>(capacity);
    }
}
