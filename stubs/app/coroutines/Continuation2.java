// Stand-in for a kotlinx.coroutines internal continuation (obfuscated, as the fragment names it): the continuation a dispatched coroutine resumes.
package app.coroutines;

import kotlin.coroutines.Continuation;

public interface Continuation2 extends Continuation<Object> {
}
