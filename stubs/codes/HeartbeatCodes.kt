// Stand-in for Firebase's HeartBeatInfo.HeartBeat codes (alias name codes.HeartbeatCodes): the unboxed kind (1 none, 2 sdk, 3 global, 4 combined) to its header code.
package codes

object HeartbeatCodes {
    @JvmStatic
    fun toCode(kind: Int): Int = kind - 1
}
