// Stand-in for the Bolts Task bundled in the Parse Android SDK (com.parse.boltsinternal.Task): the outcome of a background call.
package com.parse.boltsinternal;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Task<TResult> {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "parse-task");
        thread.setDaemon(true);
        return thread;
    });

    private final CountDownLatch done = new CountDownLatch(1);
    private volatile TResult result;
    private volatile Exception error;

    public static <T> Task<T> callInBackground(Callable<T> callable) {
        Task<T> task = new Task<>();
        BACKGROUND.execute(() -> {
            try {
                task.result = callable.call();
            } catch (Exception e) {
                task.error = e;
            }
            task.done.countDown();
        });
        return task;
    }

    public TResult getResult() {
        return result;
    }

    public Exception getError() {
        return error;
    }

    public boolean isCompleted() {
        return done.getCount() == 0;
    }

    public void waitForCompletion() throws InterruptedException {
        done.await();
    }

    /**
     * Bolts runs a continuation right on the thread that completes the task; this stub puts it on
     * another pooled thread that blocks until completion.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        return callInBackground(() -> {
            waitForCompletion();
            return continuation.then(this);
        });
    }
}
