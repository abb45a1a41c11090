// Stand-in for kotlinx.coroutines' CancellableContinuation as the semaphore's waiters call it (its internal resume protocol, renamed here).
package continuations;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.Symbol;

public interface CancellableContinuation {
    Symbol tryResume(Object result, Function1 onCancellation);

    CoroutineContext getContext();

    void completeResume(Object result, Function1 onCancellation);

    boolean cancel(Throwable cause);

    void resumeWith(Object result);

    void resumeDirect(Object value);
}
