// Stand-in for Glide's DiskCacheWriteLocker.WriteLock (package-private in the served Glide): the lock and how many threads want it.
package app.locks;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class LockEntry {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
