// Stand-in for kotlinx.coroutines' CancellableContinuationImpl (internal, renamed here): resumes or cancels the wrapped continuation once; a claimed resume gives a token.
package continuations;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;

public class CancellableContinuationImpl implements Disposable {
    private static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN");

    public final Continuation delegate;
    public final CoroutineContext context;
    private Segment segment;
    private int index;
    private boolean claimed;

    public CancellableContinuationImpl(Continuation delegate) {
        this.delegate = delegate;
        this.context = delegate.getContext();
    }

    @Override
    public void registerSegment(Segment segment, int index) {
        this.segment = segment;
        this.index = index;
    }

    /**
     * The onCancellation handler is ignored, whereas kotlinx.coroutines keeps it for a
     * cancellation that arrives after the claim.
     */
    public synchronized Symbol tryResumeWithHandler(Object value, Function1 onCancellation) {
        if (claimed) {
            return null;
        }
        claimed = true;
        return RESUME_TOKEN;
    }

    /**
     * Resumes on the calling thread, whereas kotlinx.coroutines hands the resume to the context's
     * dispatcher.
     */
    public void completeResume(Object value, Function1 onCancellation) {
        delegate.resumeWith(value);
    }

    public boolean cancel(Throwable cause) {
        synchronized (this) {
            if (claimed) {
                return false;
            }
            claimed = true;
        }
        if (segment != null) {
            segment.onCancellation(index, cause, context);
        }
        delegate.resumeWith(ResultKt.createFailure(cause));
        return true;
    }

    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    public void resumeDirect(Object value) {
        delegate.resumeWith(value);
    }
}
