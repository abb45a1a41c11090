// Stand-in for OkHttp's RealConnection (pooling.PooledConnection): its socket, its calls and when it went idle.
package pooling

import java.net.Socket

class PooledConnection(@JvmField val socket: Socket) {
    @JvmField val calls = ArrayList<Any>()
    @JvmField var idleAtNanos = Long.MAX_VALUE
}
