// Stand-in for OkHttp's RealConnectionPool (connections.IdleConnectionPool): the pooled connections and the keep-alive limits.
package connections

import pooling.PooledConnection

class IdleConnectionPool(@JvmField val maxIdleConnections: Int, @JvmField val keepAliveNanos: Long) {
    @JvmField val connections = ArrayDeque<PooledConnection>()

    fun countActiveCalls(connection: PooledConnection, now: Long): Int = connection.calls.size
}
