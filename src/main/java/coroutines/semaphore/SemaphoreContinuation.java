/*
 * Wraps a CancellableContinuationImpl so that a semaphore waiter can be resumed with Unit. On
 * resume it attaches a SemaphoreCancellationHandler and clears the waiter's reference through
 * SemaphoreWaiter.waiterUpdater. The remaining calls (registerSegment, getContext, cancel,
 * resumeWith, resumeDirect) pass straight to the wrapped continuation.
 */
package coroutines.semaphore;

import continuations.CancellableContinuation;
import continuations.CancellableContinuationImpl;
import continuations.Disposable;

import kotlinx.coroutines.internal.Segment;

import kotlinx.coroutines.internal.Symbol;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class SemaphoreContinuation implements CancellableContinuation, Disposable {
    public SemaphoreContinuation(SemaphoreWaiter waiter, CancellableContinuationImpl continuation) {
        this.waiter = waiter;
        this.continuation = continuation;
    }

    public final SemaphoreWaiter waiter;
    public final CancellableContinuationImpl continuation;

    @Override
    public final void registerSegment(Segment segment, int index) {
        continuation.registerSegment(segment, index);
    }

    @Override
    public final Symbol tryResume(Object result, Function1 onCancellation) {
        // Any result that is not Unit fails this cast with ClassCastException.
        Unit value = (Unit) result;
        SemaphoreWaiter waiter = this.waiter;
        SemaphoreCancellationHandler handler = new SemaphoreCancellationHandler(waiter, this, 1);
        Symbol token = this.continuation.tryResumeWithHandler(value, handler);
        if (token != null) {
            SemaphoreWaiter.waiterUpdater.set(waiter, null);
        }

        return token;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.continuation.context;
    }

    @Override
    public final void completeResume(Object result, Function1 onCancellation) {
        Unit value = (Unit) result;
        // The waiter's reference is cleared before the wrapped continuation completes, not after.
        SemaphoreWaiter.waiterUpdater.set(this.waiter, null);
        SemaphoreCancellationHandler handler = new SemaphoreCancellationHandler(waiter, this, 0);
        this.continuation.completeResume(value, handler);
    }

    @Override
    public final boolean cancel(Throwable cause) {
        return this.continuation.cancel(cause);
    }

    @Override
    public final void resumeWith(Object result) {
        this.continuation.resumeWith(result);
    }

    @Override
    public final void resumeDirect(Object value) {
        continuation.resumeDirect(value);
    }

}
