// Stand-in for a ref-counted adapter wrapper (obfuscated package, not served): its reference count.
package I0

import java.util.concurrent.atomic.AtomicInteger

class AdapterWithRefCount(count: Int) {
    val refCount = AtomicInteger(count)
}
