// Stand-in for kotlinx.coroutines' Waiter (internal, renamed here): a waiter registers the segment cell it waits in.
package continuations;

import kotlinx.coroutines.internal.Segment;

public interface Disposable {
    void registerSegment(Segment segment, int index);
}
