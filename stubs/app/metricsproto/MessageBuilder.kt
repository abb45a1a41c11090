// Stand-in for protobuf-lite's message builder as LogRocket's obfuscated messages use it (not served): d is the message being built, c prepares it for a change, a returns it.
package app.metricsproto

class MessageBuilder(@JvmField var d: Any) {
    // The stand-in messages are changed in place, so there is nothing to copy before a change.
    fun c() = Unit

    fun a(): Any = d
}
