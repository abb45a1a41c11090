/*
 * Wraps one untyped delegate, referrerClient, and casts it to whatever each method needs: a
 * JoinFormat, JCAContext, Mapper, ContextHolder, Parcel, StateListener or InstallReferrerClient. A
 * method only works when the instance was built with a delegate of the matching type, and a
 * mismatched or null delegate throws at the cast. The companion functions fan each call out to
 * every tree in LogTrees.trees, and setTag reads each tree's own referrerClient as a ThreadLocal.
 * The install-referrer callback either copies the Play referrer details into ReferrerStore and
 * saves them, or marks the store failed and clears it.
 */
package app.install

import android.content.Context
import android.os.Parcel
import android.os.RemoteException
import android.view.View
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.util.IntegerOverflowException
import component.Component
import config.Settings
import core.ContextHolder
import com.nimbusds.jose.jca.JCAContext
import data.Record
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Optional
import javax.crypto.spec.SecretKeySpec
import log.Log2
import logging.LogTrees
import referrer.ReferrerStore
import registry.Registry
import source.ValueSource
import text.JoinFormat
import ui.StateListener
import unit.TextUnits
import unit.UnitTypes
import com.nimbusds.jose.util.ByteUtils

class ReferrerHelper : Mapper, InstallReferrerStateListener, ValueSource {

    /**
     * Its runtime type decides which methods can run, so build the instance with the constructor
     * that matches the methods that will be called.
     */
    @JvmField
    var referrerClient: Any? = null

    constructor(referrerClient: Any?) {
        this.referrerClient = referrerClient
    }

    constructor(kind: Int) {
        // Kind 13 gives the JCAContext that deriveKey needs; any other kind gives the
        // ThreadLocal that setTag writes to.
        referrerClient = when (kind) {
            13 -> JCAContext()
            else -> ThreadLocal<Any?>()
        }
    }

    /**
     * Leaves referrerClient null, so any method that casts it throws until it is assigned.
     */
    constructor()

    companion object {
        // Each of these forwards a copy of the arguments once per registered tree
        @JvmStatic
        fun dispatch(vararg args: Any?) {
            for (tree in LogTrees.trees) {
                val os = args.copyOf()
                tree.dispatch(*os)
            }
        }

        @JvmStatic
        fun broadcast(vararg args: Any?) {
            for (tree in LogTrees.trees) {
                val os = args.copyOf()
                tree.broadcast(*os)
            }
        }

        @JvmStatic
        fun signal() {
            val trees = LogTrees.trees
            for (tree in trees) {
                tree.signal()
            }
        }

        @JvmStatic
        fun relay(vararg args: Any?) {
            for (tree in LogTrees.trees) {
                val os = args.copyOf()
                tree.relay(*os)
            }
        }

        // Prefixes the data with its length; null is treated as empty
        @JvmStatic
        fun encodeWithLength(bs: ByteArray?): ByteArray {
            val data = bs ?: ByteArray(0)
            // A 3-byte input yields the four length bytes from IntegerUtils.toBytes(3) followed by
            // those 3 bytes, 7 bytes in all.
            return ByteUtils.concat(com.nimbusds.jose.util.IntegerUtils.toBytes(data.size), data)
        }

        @JvmStatic
        fun propagate(vararg args: Any?) {
            for (tree in LogTrees.trees) {
                val os = args.copyOf()
                tree.propagate(*os)
            }
        }
    }

    // Writes the entries as key=value, separated by the format's separator
    @Throws(IOException::class)
    fun appendEntries(builder: StringBuilder, iterator: Iterator<*>) {
        // An empty iterator writes nothing. The first entry is written before the loop so the
        // separator only goes between entries: entries a=1 and b=2 become a=1, the separator, then
        // b=2. Every element must be a Map.Entry or the cast throws.
        if (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            val key = entry.key
            // The JoinFormat cast is only reached once an entry exists, so an empty iterator works
            // whatever referrerClient holds.
            val format = referrerClient as JoinFormat
            builder.append(JoinFormat.toText(key))
            builder.append("=")
            builder.append(JoinFormat.toText(entry.value))
            while (iterator.hasNext()) {
                builder.append(format.separator)
                val next = iterator.next() as Map.Entry<*, *>
                builder.append(JoinFormat.toText(next.key))
                builder.append("=")
                builder.append(JoinFormat.toText(next.value))
            }
        }
    }

    // Derives a 256-bit AES key by hashing a counter, the shared secret and the joined info with SHA-256
    @Throws(JOSEException::class)
    fun deriveKey(
        spec: SecretKeySpec,
        first: ByteArray?,
        second: ByteArray?,
        third: ByteArray?,
        fourth: ByteArray?,
        fifth: ByteArray?
    ): SecretKeySpec {
        val otherInfo = ByteUtils.concat(first, second, third, fourth, fifth)
        val stream = ByteArrayOutputStream()
        // Requires referrerClient to be a JCAContext; a null provider falls back to the default
        // SHA-256 lookup.
        val provider = (referrerClient as JCAContext).provider
        val digest = try {
            if (provider == null) {
                MessageDigest.getInstance("SHA-256")
            } else {
                MessageDigest.getInstance("SHA-256", provider)
            }
        } catch (e: NoSuchAlgorithmException) {
            throw JOSEException("Couldn't get message digest for KDF: " + e.message, e)
        }
        var counter = 1
        while (true) {
            // For SHA-256, digestLength 32 gives 256 bits, so the round limit (256 + 255) / 256 is
            // 1 and the loop runs once with counter 1.
            val bits = digest.digestLength * 8L
            val bitsInt = bits.toInt()
            // Stops with IntegerOverflowException if the bit count does not fit in an Int, before
            // it is used in the round limit.
            if (bitsInt.toLong() != bits) {
                throw IntegerOverflowException()
            }
            if (counter > (bitsInt + 255) / bitsInt) {
                break
            }
            // Each round hashes the 4-byte counter, then the secret's encoded bytes, then
            // otherInfo. digest() resets the MessageDigest, so each round starts from a fresh
            // state.
            digest.update(com.nimbusds.jose.util.IntegerUtils.toBytes(counter))
            digest.update(spec.encoded)
            if (otherInfo != null) {
                digest.update(otherInfo)
            }
            try {
                stream.write(digest.digest())
                counter++
            } catch (e: IOException) {
                throw JOSEException("Couldn't write derived key: " + e.message, e)
            }
        }
        val derived = stream.toByteArray()
        return if (derived.size == 32) {
            SecretKeySpec(derived, "AES")
        } else {
            // Output longer than 32 bytes is cut to its first 32 bytes so the key is always 256
            // bits.
            SecretKeySpec(ByteUtils.subArray(derived, 0, 32), "AES")
        }
    }

    override fun map(o: Any?): Any? {
        val record = o as Record
        // The Optional turns a null result from the delegate into an empty Optional rather than
        // null.
        return Optional.ofNullable((referrerClient as Mapper).map(record))
    }

    override fun get(): Any? {
        // Builds a new Component on every call from the held context, with Settings(2) and a fresh
        // Registry.
        val context = (referrerClient as ContextHolder).context as Context
        val settings = Settings(2)
        val registry = Registry()
        return Component(context, settings, registry)
    }

    fun writeByte(b: Byte) {
        (referrerClient as Parcel).writeByte(b)
    }

    fun writeFloat(f: Float) {
        (referrerClient as Parcel).writeFloat(f)
    }

    // Writes the unit type as 0, 1 or 2, followed by the value unless the type is 0
    fun writeUnit(value: Long) {
        val type = TextUnits.type(value)
        val isZero = UnitTypes.equal(type, 0L)
        var code = 0
        if (!isZero) {
            // A type of 4294967296 gives code 1, and 8589934592 gives code 2. Any other non-zero
            // type keeps code 0 but still has its float written below.
            if (UnitTypes.equal(type, 4294967296L)) {
                code = 1
            } else if (UnitTypes.equal(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte(code.toByte())
        // The type is read again from value rather than reusing isZero. The result is the same, so
        // the float follows whenever the type is non-zero.
        if (!UnitTypes.equal(TextUnits.type(value), 0L)) {
            writeFloat(TextUnits.value(value))
        }
    }

    fun hideView(view: View) {
        // Only a view that has a parent is set to GONE, but the listener gets update(0) in either
        // case.
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (referrerClient as StateListener).update(0)
    }

    @Suppress("UNCHECKED_CAST")
    fun setTag(tag: String) {
        val trees = LogTrees.trees
        val length = trees.size
        var i = 0
        // Every tree's referrerClient must be a ThreadLocal, as built by any kind other than 13.
        // The tag is set only for the calling thread.
        while (i < length) {
            val tree = trees[i]
            i++
            (tree.referrerClient as ThreadLocal<Any?>).set(tag)
        }
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val client = referrerClient as InstallReferrerClient
        Log2.log("Google Play onInstallReferrerSetupFinished, responseCode = $responseCode")
        when (responseCode) {
            // A null response leaves the previous store values in place, and those are then saved
            // along with the client class name.
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                try {
                    val response = client.installReferrer
                    if (response != null) {
                        ReferrerStore.referrer = response.installReferrer
                        ReferrerStore.clickTimestamp = response.referrerClickTimestampSeconds
                        ReferrerStore.installBeginTimestamp = response.installBeginTimestampSeconds
                    }
                    // The connection is ended before saving. Each failure branch below also ends
                    // it.
                    client.endConnection()
                    ReferrerStore.save(ReferrerStore.clickTimestamp, ReferrerStore.installBeginTimestamp, ReferrerStore.referrer, client.javaClass.name)
                } catch (e: RemoteException) {
                    // RemoteException and any other Exception are handled the same way: log, end
                    // the connection, mark the store failed and clear it.
                    Log2.log("onInstallReferrerSetupFinished() Remote Exception: ${e.message}")
                    client.endConnection()
                    ReferrerStore.failed = true
                    ReferrerStore.clear()
                } catch (e: Exception) {
                    Log2.log("onInstallReferrerSetupFinished() Exception: ${e.message}")
                    client.endConnection()
                    ReferrerStore.failed = true
                    ReferrerStore.clear()
                }
            }
            // These codes, including the raw -1, mark the store failed and clear it without ending
            // the client connection. Any other code matches no branch, so nothing happens beyond
            // the log line.
            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED,
            InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR,
            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE,
            -1 -> {
                Log2.log("responseCode: $responseCode")
                ReferrerStore.failed = true
                ReferrerStore.clear()
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        // Only logs. No reconnect is attempted and ReferrerStore is left as it is.
        Log2.log("onInstallReferrerServiceDisconnected()")
    }
}
