/*
 * Works as an SLF4J Logger that emits nothing, and also supplies small callbacks for other
 * interfaces: JSON-style quoting and escaping, media data sources read from a ByteBuffer,
 * window-inset padding, stack-trace trimming and formatting, and a public-suffix rule lookup.
 * Logging calls with arguments pass through the companion helpers for placeholder or throwable
 * handling, but no text leaves the class. Level checks report warn and error as enabled and trace,
 * debug and info as disabled. No instance state is kept, so call order does not matter, and the
 * chaining methods return the same instance.
 */
package app.util

import H0.E_2

import Q2.F_2
import Q2.G_2

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.view.View

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.TypeCheckingProcedureCallbacks

import o1.H0_2

import okhttp3.internal.publicsuffix.PublicSuffixDatabase

import org.slf4j.Logger
import org.slf4j.Marker

import Y6.ExecutorConfig

/**
 * Logger named "OptimizelyLiteLogger" that writes nothing; the class also implements several small helper interfaces.
 */
open class LiteLogger : C3.a_2, E6.k, E6.j_2, E_2, H2.g_2, Continuation<Any?, Any?>, TypeCheckingProcedureCallbacks, d3.a_2, Logger, G_2, c4.p, R5.a_2, S4.a_2, T6.a_2, V1.d_2, W2.j_2 {

    /**
     * The chaining methods here and at 42, 54 and 598 ignore their argument and return this
     * instance, so callers can chain them in any order.
     */
    override fun a(s: String?): R5.a_2 = this

    override fun b(map: Map<*, *>?): R5.a_2 = this

    override fun create(): Any {
        try {
            // A fresh digest is wrapped on each call, so callers never share digest state; SHA-256
            // must exist on every Java platform, so the catch only rethrows unchecked.
            return L2.g_2(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Builds a new ExecutorConfig with the value 25 on every call; no instance is cached.
     */
    override fun c(): R5.b_2 = ExecutorConfig(25)

    override fun d(s: String?): R5.a_2 = this

    override fun getName(): String = "OptimizelyLiteLogger"

    override fun trace(s: String?) {}

    override fun trace(s: String?, vararg objects: Any?) {}

    override fun trace(s: String?, o: Any?, o1: Any?) {}

    override fun trace(s: String?, o: Any?) {}

    override fun trace(s: String?, throwable: Throwable?) {}

    /**
     * Trace, debug and info report disabled, while warn and error (192, 214, 236, 256) report
     * enabled, with or without a marker.
     */
    override fun isTraceEnabled(): Boolean {
        return false
    }

    override fun trace(marker: Marker?, s: String?) {}

    override fun trace(marker: Marker?, s: String?, o: Any?) {}

    override fun trace(marker: Marker?, s: String?, o: Any?, o1: Any?) {}

    override fun trace(marker: Marker?, s: String?, vararg objects: Any?) {}

    override fun trace(marker: Marker?, s: String?, throwable: Throwable?) {}

    override fun isTraceEnabled(marker: Marker?): Boolean {
        return false
    }

    override fun debug(s: String?) {}

    override fun debug(s: String?, vararg objects: Any?) {
        // Arguments are passed through the companion helper, and the marker is not used by any
        // overload.
        formatPlaceholders(s, *objects)
    }

    override fun debug(s: String?, o: Any?, o1: Any?) {
        formatPlaceholders(s, o, o1)
    }

    override fun debug(s: String?, o: Any?) {
        formatPlaceholders(s, o)
    }

    override fun debug(s: String?, throwable: Throwable?) {
        formatThrowable(s, throwable)
    }

    override fun isDebugEnabled(): Boolean {
        return false
    }

    override fun debug(marker: Marker?, s: String?) {}

    override fun debug(marker: Marker?, s: String?, o: Any?) {
        formatPlaceholders(s, o)
    }

    override fun debug(marker: Marker?, s: String?, o: Any?, o1: Any?) {
        formatPlaceholders(s, o, o1)
    }

    override fun debug(marker: Marker?, s: String?, vararg objects: Any?) {
        formatPlaceholders(s, *objects)
    }

    override fun debug(marker: Marker?, s: String?, throwable: Throwable?) {
        formatThrowable(s, throwable)
    }

    override fun isDebugEnabled(marker: Marker?): Boolean {
        return false
    }

    override fun info(s: String?) {}

    override fun info(s: String?, vararg objects: Any?) {
        formatPlaceholders(s, *objects)
    }

    override fun info(s: String?, o: Any?, o1: Any?) {
        formatPlaceholders(s, o, o1)
    }

    override fun info(s: String?, o: Any?) {
        formatPlaceholders(s, o)
    }

    override fun info(s: String?, throwable: Throwable?) {
        formatThrowable(s, throwable)
    }

    override fun isInfoEnabled(): Boolean {
        return false
    }

    override fun info(marker: Marker?, s: String?) {}

    override fun info(marker: Marker?, s: String?, o: Any?) {
        formatPlaceholders(s, o)
    }

    override fun info(marker: Marker?, s: String?, o: Any?, o1: Any?) {
        formatPlaceholders(s, o, o1)
    }

    override fun info(marker: Marker?, s: String?, vararg objects: Any?) {
        formatPlaceholders(s, *objects)
    }

    override fun info(marker: Marker?, s: String?, throwable: Throwable?) {
        formatThrowable(s, throwable)
    }

    override fun isInfoEnabled(marker: Marker?): Boolean {
        return false
    }

    override fun warn(s: String?) {}

    override fun warn(s: String?, vararg objects: Any?) {
        formatPlaceholders(s, *objects)
    }

    override fun warn(s: String?, o: Any?, o1: Any?) {
        formatPlaceholders(s, o, o1)
    }

    override fun warn(s: String?, o: Any?) {
        formatPlaceholders(s, o)
    }

    override fun warn(s: String?, throwable: Throwable?) {
        formatThrowable(s, throwable)
    }

    override fun isWarnEnabled(): Boolean {
        return true
    }

    override fun warn(marker: Marker?, s: String?) {}

    override fun warn(marker: Marker?, s: String?, o: Any?) {
        formatPlaceholders(s, o)
    }

    override fun warn(marker: Marker?, s: String?, o: Any?, o1: Any?) {
        formatPlaceholders(s, o, o1)
    }

    override fun warn(marker: Marker?, s: String?, vararg objects: Any?) {
        formatPlaceholders(s, *objects)
    }

    override fun warn(marker: Marker?, s: String?, throwable: Throwable?) {
        formatThrowable(s, throwable)
    }

    override fun isWarnEnabled(marker: Marker?): Boolean {
        return true
    }

    override fun error(s: String?) {}

    override fun error(s: String?, vararg objects: Any?) {
        formatPlaceholders(s, *objects)
    }

    override fun error(s: String?, o: Any?, o1: Any?) {
        formatPlaceholders(s, o, o1)
    }

    override fun error(s: String?, o: Any?) {
        formatPlaceholders(s, o)
    }

    override fun error(s: String?, throwable: Throwable?) {
        formatThrowable(s, throwable)
    }

    override fun isErrorEnabled(): Boolean = true

    override fun error(marker: Marker?, s: String?) {}

    override fun error(marker: Marker?, s: String?, o: Any?) {
        formatPlaceholders(s, o)
    }

    override fun error(marker: Marker?, s: String?, o: Any?, o1: Any?) {
        formatPlaceholders(s, o, o1)
    }

    override fun error(marker: Marker?, s: String?, vararg objects: Any?) {
        formatPlaceholders(s, *objects)
    }

    override fun error(marker: Marker?, s: String?, throwable: Throwable?) {
        formatThrowable(s, throwable)
    }

    override fun isErrorEnabled(marker: Marker?): Boolean = true

    companion object {

        /**
         * Substitutes each `{}` in turn with the next argument; the result is not used.
         */
        @JvmStatic
        fun formatPlaceholders(
            o: String?,
            vararg objects: Any?
        ) {
            // Each pass replaces only the leftmost remaining "{}", so "a {} b {}" with 1 and 2
            // becomes "a 1 b 2"; extra arguments leave the text unchanged. A null argument becomes
            // "null".
            var s = o

            for (argument in objects) {
                // escapeReplacement makes "$" and "\" in an argument appear literally instead of
                // acting as group references. A null pattern with at least one argument fails here
                // with a NullPointerException.
                s = s!!.replaceFirst("\\{\\}".toRegex(), Regex.escapeReplacement(argument.toString()))
            }

        }

        @JvmStatic
        fun formatThrowable(
            s: String?,
            throwable: Throwable?
        ) {
            StringBuilder(s)

            throwable?.message
        }

        @JvmStatic
        fun reportNullArgument(index: Int) {

            // Builds the three format arguments (parameter name, class path, method name) from the
            // index, then always throws.
            val args = arrayOfNulls<Any>(3)

            when (index) {

                // Index 4 maps to parameter "b" and method "assertEqualTypeConstructors", giving
                // "Argument for @NotNull parameter 'b' of
                // kotlin/reflect/.../TypeCheckerProcedureCallbacksImpl.assertEqualTypeConstructors
                // must not be null".
                1, 4 -> args[0] = "b"

                2, 7 -> args[0] = "typeCheckingProcedure"

                5, 10 -> args[0] = "subtype"

                6, 11 -> args[0] = "supertype"

                8 -> args[0] = "type"

                9 -> args[0] = "typeProjection"

                else -> args[0] = "a"

            }

            args[1] =
                "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"

            when (index) {

                3, 4 -> args[2] = "assertEqualTypeConstructors"

                5, 6, 7 -> args[2] = "assertSubtype"

                8, 9 -> args[2] = "capture"

                10, 11 -> args[2] = "noCorrespondingSupertype"

                else -> args[2] = "assertEqualTypes"
            }

            val message = String.format(
                "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                *args
            )

            throw IllegalArgumentException(message)

        }

        /**
         * Binary search over the newline-separated rules in [publicSuffixListBytes] for the labels of
         * [reversedDomainBytes] starting at [reversedDomainStart]; returns the matching rule or null.
         */
        @JvmStatic
        fun findPublicSuffixRule(publicSuffixListBytes: ByteArray, reversedDomainBytes: Array<ByteArray>, reversedDomainStart: Int): String? {

            // The rule list must be sorted by byte value, and every rule, including the last, must
            // be followed by a newline byte (10).
            val arr = PublicSuffixDatabase.Companion

            var start = 0
            var end = publicSuffixListBytes.size

            while (start < end) {

                // The midpoint can land inside a rule, so the search steps back to the previous
                // newline or to index -1 to find where that rule starts.
                var mid = (start + end) / 2

                while (mid > -1 && publicSuffixListBytes[mid] != 10.toByte()) --mid

                val publicSuffixStart = mid + 1

                var publicSuffixEnd = publicSuffixStart + 1

                // Scans forward to the newline that ends the rule; a rule list without a final
                // newline would index past the array here.
                while (publicSuffixListBytes[publicSuffixEnd] != 10.toByte()) ++publicSuffixEnd

                val publicSuffixLength = publicSuffixEnd - publicSuffixStart

                var publicSuffixByteIndex = 0
                var domainStart = 0
                var foundExactMatch = false
                // The domain is compared as labels joined by dots, from
                // labels[reversedDomainStart] to the last label; for labels ["bbc","co","uk"] and
                // start 1, the text compared is "co.uk".
                var labelIndex = reversedDomainStart
                var compareResult = 0

                while (true) {

                    // When the flag is set, a "." is compared instead of a domain byte, which
                    // joins the next label; setting domainStart to -1 at 393 makes the increment
                    // at 382 land on index 0.
                    val domainByte = if (foundExactMatch) {
                        foundExactMatch = false
                        '.'.code
                    } else {
                        reversedDomainBytes[labelIndex][domainStart].toInt() and 255
                    }

                    // Bytes are compared unsigned (masked with 255), so bytes at or above 0x80
                    // sort after ASCII, which matches byte order in the list.
                    compareResult =
                        domainByte - (publicSuffixListBytes[publicSuffixStart + publicSuffixByteIndex].toInt() and 255)

                    if (compareResult != 0) break

                    ++publicSuffixByteIndex

                    ++domainStart

                    if (publicSuffixByteIndex == publicSuffixLength) break

                    if (reversedDomainBytes[labelIndex].size != domainStart) continue

                    if (labelIndex == reversedDomainBytes.size - 1) break

                    ++labelIndex

                    foundExactMatch = true
                    domainStart = -1

                }

                // A negative result means the domain sorts before this rule, so the search keeps
                // the lower half; a positive result skips past this rule's newline.
                if (compareResult < 0) {

                    end = mid

                } else if (compareResult > 0) {

                    start = publicSuffixEnd + 1

                } else {

                    // The loop stopped with all bytes equal so far, when the rule or the domain
                    // ran out. The remaining rule bytes are compared with the remaining domain
                    // bytes, dots not counted, to decide the direction or an exact match.
                    val expectedEnd = publicSuffixLength - publicSuffixByteIndex

                    var matchedLabelCount = reversedDomainBytes[labelIndex].size - domainStart

                    for (nextLabel in labelIndex + 1..<reversedDomainBytes.size) matchedLabelCount += reversedDomainBytes[nextLabel].size

                    if (matchedLabelCount < expectedEnd) end =
                        mid else if (matchedLabelCount > expectedEnd) start = publicSuffixEnd + 1 else return String(
                        publicSuffixListBytes,
                        publicSuffixStart,
                        publicSuffixLength,
                        StandardCharsets.UTF_8
                    )

                }

            }

            // Reached when the range is empty, meaning no rule matched.
            return null

        }

        @JvmStatic
        fun describeStackFrame(stackTraceElement: StackTraceElement): String {

            val sb = StringBuilder()

            // The output has the form "Class.method(File.kt:42)". A negative line gives
            // "(File.kt)", a native frame "(Native Method)", and a null or empty file name
            // "(Unknown Source)".
            sb.append(stackTraceElement.className)

            sb.append(".")

            sb.append(stackTraceElement.methodName)

            val fileName = stackTraceElement.fileName

            if (stackTraceElement.isNativeMethod) {

                sb.append("(Native Method)")

            } else if (fileName != null && fileName.length > 0) {

                sb.append("(")

                sb.append(fileName)

                if (stackTraceElement.lineNumber >= 0) {

                    sb.append(":")

                    sb.append(stackTraceElement.lineNumber)

                }

                sb.append(")")

            } else {

                sb.append("(Unknown Source)")

            }

            return sb.toString()

        }

    }

    override fun assertEqualTypeConstructors(a: TypeConstructor, b: TypeConstructor): Boolean {

        // Indices 3 and 4 name the parameters a and b. reportNullArgument throws
        // IllegalArgumentException, so the NullPointerException after it is never reached.
        if (a == null) {
            reportNullArgument(3)
            throw NullPointerException()
        }

        if (b == null) {
            reportNullArgument(4)
            throw NullPointerException()
        }

        return a.equals(b)

    }

    /**
     * Returns true when [string] needs to be written in quotes.
     */
    override fun s(string: String?): Boolean {

        // Null needs no quotes, while an empty string always does.
        if (string == null) return false

        val length = string.length

        if (length == 0) return true

        // Same rule as java.lang.String.trim()
        if (string != string.trim { it <= ' ' }) return true

        val first = string[0]

        // A leading digit or minus sign forces quotes, so text such as "42" or "-x" stays a string
        // and is not read as a number.
        if (first >= '0' && first <= '9' || first == '-') return true

        // Any whitespace or control character, or any character accepted by the E6.h_2 predicates,
        // forces quotes; after the scan, the E6.h_2 check on the whole string decides.
        for (i in 0 ..< length) {

            val character = string[i]

            if (character == '\r' || character == '\n' || character == '\t' || character == ' ') return true

            if (E6.h_2.b(character)) return true

            if (character == '\b' || character == '\u000C' || character == '\n') return true

            if (E6.h_2.c(character)) return true

        }

        if (E6.h_2.a(string)) return true

        return false

    }

    /**
     * Appends [string] to [stringBuilder] with JSON escapes.
     */
    override fun v(string: String, stringBuilder: StringBuilder) {

        try {

            var i = 0

            val length = string.length

            while (i < length) {

                val character = string[i]

                // Named escapes cover tab, backspace, newline, carriage return, form feed, quote,
                // backslash and slash; "/" becomes "\/".
                when (character) {

                    '\t' -> stringBuilder.append("\\t")

                    '\b' -> stringBuilder.append("\\b")

                    '\n' -> stringBuilder.append("\\n")

                    '\r' -> stringBuilder.append("\\r")

                    '\u000C' -> stringBuilder.append("\\f")

                    '"' -> stringBuilder.append("\\\"")

                    '\\' -> stringBuilder.append("\\\\")

                    '/' -> stringBuilder.append("\\/")

                    else -> if (character >= '\u0000' && character <= '\u001F' || character >= '\u007F' && character <= '\u009F' || character >= '\u2000' && character <= '\u20FF') {

                        stringBuilder.append("\\u")

                        stringBuilder.append("0123456789ABCDEF"[character.code shr 12 and 15])

                        stringBuilder.append("0123456789ABCDEF"[character.code shr 8 and 15])

                        stringBuilder.append("0123456789ABCDEF"[character.code shr 4 and 15])

                        stringBuilder.append("0123456789ABCDEF"[character.code and 15])

                    } else stringBuilder.append(character)

                }

                ++i

            }

        } catch (e: IOException) {

            throw RuntimeException("Impossible Error")

        }

    }

    /**
     * The source must be a ByteBuffer or null; any other type throws ClassCastException before the
     * retriever is touched. The extractor overload at 602 behaves the same way.
     */
    override fun o(retriever: MediaMetadataRetriever, source: Any?) =
        retriever.setDataSource(F_2(source as ByteBuffer?))

    override fun g(listener: W2.l) {
        // Calls the listener's start callback at once and synchronously; the paired method h does
        // nothing.
        listener.onStart()
    }

    override fun h(listener: W2.l?) {}

    override fun i(s: String?): R5.a_2 = this

    override fun e(i: Int, serializable: Serializable?) {}

    @Throws(IOException::class)
    override fun j(extractor: MediaExtractor, source: Any?): Unit =
        extractor.setDataSource(F_2(source as ByteBuffer?))

    override fun k(
        view: View,
        insets: H0_2,
        padding: c4.q_2
    ): H0_2 {

        // The passed padding object is changed in place, so calling this twice with the same
        // object adds the insets twice.
        padding.d += insets.a()

        val layoutDirection = view.layoutDirection

        // A layout direction of 1 is right-to-left. In that case insets.c() is added to the start
        // padding and insets.b() to the end padding; in left-to-right they swap. For example,
        // start 16 with insets.b() 24 in left-to-right gives 40.
        val isRtl = layoutDirection == 1

        val start = insets.b()

        val end = insets.c()

        padding.a += if (isRtl) end else start

        val paddingStart = padding.a

        padding.c += if (isRtl) start else end

        val paddingTop = padding.b

        val paddingEnd = padding.c

        val paddingBottom = padding.d

        // The relative setter keeps start and end tied to the layout direction resolved above.
        view.setPaddingRelative(

            paddingStart,

            paddingTop,

            paddingEnd,

            paddingBottom

        )

        // The insets are returned unchanged, so handlers further down still see them.
        return insets

    }

    /**
     * The time counts from device boot, includes deep sleep and is not affected by wall-clock
     * changes.
     */
    override fun l(): Long = android.os.SystemClock.elapsedRealtime()

    override fun m(original: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Traces of up to 1024 frames are returned as they are. Longer ones keep the first 512 and
        // last 512 frames; with 3000 frames, that is 0–511 and 2488–2999.
        return if (original.size <= 1024) original else arrayOfNulls<StackTraceElement>(1024).also {
            System.arraycopy(original, 0, it, 0, 512)
            System.arraycopy(original, original.size - 512, it, 512, 512)
        }
    }

    /**
     * The continuation ignores the task's outcome and always yields null.
     */
    override fun then(task: Task<Any?>): Any? = null

    override fun f(
        bytes: ByteArray?,
        o: Any?,
        digest: MessageDigest?
    ) {}

}
