// Stand-in for AppsFlyer's install-referrer store (not served): the Play referrer details, kept in memory.
package referrer

object ReferrerStore {
    @JvmField var referrer: String? = null
    @JvmField var clickTimestamp = 0L
    @JvmField var installBeginTimestamp = 0L
    @JvmField var failed = false
    @JvmField var saved: Map<String, Any?>? = null

    @JvmStatic
    fun save(clickTimestamp: Long, installBeginTimestamp: Long, referrer: String?, source: String) {
        saved = mapOf("clk" to clickTimestamp, "install" to installBeginTimestamp, "referrer" to referrer, "source" to source)
    }

    @JvmStatic
    fun clear() {
        referrer = null
        clickTimestamp = 0L
        installBeginTimestamp = 0L
        saved = null
    }
}
