// Stand-in for Retrofit's ExecutorCallbackCall (package-private in the served Retrofit): the call it wraps and the executor its callbacks run on.
package app.install;

import java.util.concurrent.Executor;

import retrofit2.Call;

public final class CallbackExecutor {
    public final Executor executor;
    public final Call delegate;

    public CallbackExecutor(Executor executor, Call delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }
}
