// Stand-in for the Bolts Continuation bundled in the Parse Android SDK: work run once a Task completes.
package com.parse.boltsinternal;

public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task) throws Exception;
}
