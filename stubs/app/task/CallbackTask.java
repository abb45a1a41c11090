// Stand-in for Retrofit's executor-callback lambdas (R8-merged, not served by that name): kind 8 delivers a response, kind 9 a failure, to the callback on the executor's thread.
package app.task;

import app.core.TaggedHolder;
import app.install.CallbackExecutor;

import retrofit2.Callback;
import retrofit2.Response;

public final class CallbackTask implements Runnable {
    private final Object holder;
    private final Callback callback;
    private final Object value;
    private final int kind;

    public CallbackTask(Object holder, Callback callback, Object value, int kind) {
        this.holder = holder;
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // The holder's field second is the executor call it was made for.
        CallbackExecutor call = (CallbackExecutor) ((TaggedHolder) holder).second;
        if (kind == 8) {
            callback.onResponse(call.delegate, (Response) value);
        } else {
            callback.onFailure(call.delegate, (Throwable) value);
        }
    }
}
