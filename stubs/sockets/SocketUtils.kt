// Stand-in for OkHttp's Util.closeQuietly (sockets.SocketUtils).
package sockets

import java.net.Socket

object SocketUtils {
    @JvmStatic
    fun closeQuietly(socket: Socket) {
        try {
            socket.close()
        } catch (e: Exception) {
        }
    }
}
