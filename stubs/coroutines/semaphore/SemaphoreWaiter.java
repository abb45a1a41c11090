// Stand-in for the owner slot of kotlinx.coroutines' MutexImpl (internal, renamed here): waiter holds the continuation waiting on it.
package coroutines.semaphore;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class SemaphoreWaiter {
    public static final AtomicReferenceFieldUpdater waiterUpdater = AtomicReferenceFieldUpdater.newUpdater(SemaphoreWaiter.class, Object.class, "waiter");

    public volatile Object waiter;
}
