// Stand-in for the Parse Android SDK's Parse: initialize with a Configuration; here it joins the in-process server replacement.
package com.parse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.parse.boltsinternal.Task;
import com.telnovan.stubserver.ServerError;
import com.telnovan.stubserver.Store;

import java.util.concurrent.Callable;

public final class Parse {
    static Context context;

    private Parse() {
    }

    public static void initialize(Configuration configuration) {
        context = configuration.context;
        ParseUser.currentUser = null;
        Store.get();
    }

    interface ServerCall<T> {
        T call() throws ServerError;
    }

    /** Asks the server replacement; its error answers become ParseExceptions. */
    static <T> T server(ServerCall<T> call) throws ParseException {
        try {
            return call.call();
        } catch (ServerError e) {
            throw new ParseException(e.code, e.getMessage());
        }
    }

    /** Runs work off the main thread; the callback, if any, is posted to the main looper as the SDK does. */
    static <T> Task<T> background(Callable<T> work, ParseCallback2<T, ParseException> callback) {
        return Task.callInBackground(() -> {
            T result = null;
            ParseException error = null;
            try {
                result = work.call();
            } catch (ParseException e) {
                error = e;
            } catch (RuntimeException e) {
                error = new ParseException(e);
            }
            if (callback != null) {
                T r = result;
                ParseException e = error;
                new Handler(Looper.getMainLooper()).post(() -> callback.done(r, e));
            }
            if (error != null) throw error;
            return result;
        });
    }

    public static final class Configuration {
        final Context context;

        Configuration(Builder builder) {
            context = builder.context;
        }

        public static final class Builder {
            private final Context context;

            public Builder(Context context) {
                this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            }

            public Builder applicationId(String applicationId) {
                return this;
            }

            public Builder clientKey(String clientKey) {
                return this;
            }

            /** The server address is not used: the calls go to the in-process server replacement. */
            public Builder server(String server) {
                return this;
            }

            public Builder maxRetries(int maxRetries) {
                return this;
            }

            public Configuration build() {
                return new Configuration(this);
            }
        }
    }
}
