// Stand-in for the onCancellation handler of kotlinx.coroutines' MutexImpl waiters (internal, renamed here): on cancellation it clears the waiter's reference to the continuation.
package coroutines.semaphore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemaphoreCancellationHandler implements Function1 {
    public final SemaphoreWaiter waiter;
    public final Object continuation;
    public final int mode;

    public SemaphoreCancellationHandler(SemaphoreWaiter waiter, Object continuation, int mode) {
        this.waiter = waiter;
        this.continuation = continuation;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object cause) {
        SemaphoreWaiter.waiterUpdater.compareAndSet(waiter, continuation, null);
        return Unit.INSTANCE;
    }
}
