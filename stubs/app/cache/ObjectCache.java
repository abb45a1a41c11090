// Stand-in for a library's object cache merged into the app (its code is not served): values kept by key.
package app.cache;

import java.util.concurrent.ConcurrentHashMap;

public final class ObjectCache extends ConcurrentHashMap<Object, Object> {
}
