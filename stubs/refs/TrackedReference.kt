// Stand-in for a library's phantom reference with a cleanup action (refs.TrackedReference).
package refs

import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue

class TrackedReference(referent: Any, queue: ReferenceQueue<Any>, @JvmField val cleanup: Runnable) :
    PhantomReference<Any>(referent, queue)
