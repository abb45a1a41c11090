/*
 * MixedDelegate packs several unrelated behaviours into one class, and the secondary constructor
 * used to build an instance decides which one applies. That constructor stores a numeric kind and
 * fills target and delegate with the objects that behaviour needs. The behaviours are stack-trace
 * trimming, a priority scroll call, a task continuation, an action-mode callback wrapper,
 * encrypt-then-MAC encryption with a separate MAC, a WorkManager tag query, a measure-policy
 * lookup and a string form for insets bounds. The fields never change after construction, and each
 * method casts them to the types it expects. Calling a method on an instance built by a different
 * constructor therefore fails with ClassCastException.
 */
package app.multi

import P.E_2
import P.l0_2
import P.s0_2

import R8.K

import android.graphics.Rect
import android.text.TextWatcher
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowInsetsAnimation
import android.widget.EditText

import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import j.z_2

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference

import javax.crypto.AEADBadTagException

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import o1.J_2
import o1.Y_2

import s0.G_2

import w.i0_2

import x.I_2
import x.S_2

/**
 * A MixedDelegate represents an object with two functionally connected fields.
 * Its functional purpose depends on [kind], while its respective data is [target] and [delegate].
 */
class MixedDelegate(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val delegate: Any?
) : S_2, SuccessContinuation<Any?, Any?>, S4.a_2, androidx.appcompat.view.a_2 {

    // Trimmer

    override fun m(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // An array of 1024 elements or fewer is returned as it is. Longer arrays go to the
        // trimmers in delegate in array order, and target is used as the last resort.
        if (elements.size <= 1024) return elements
        var trimmedElements = elements
        val trimmers = delegate as Array<S4.a_2>
        for (i in trimmers.indices) {
            val trimmer = trimmers[i]
            // Stops at the first trimmer whose result fits, so the trimmers after it are never
            // called.
            if (trimmedElements.size <= 1024) break
            trimmedElements = trimmer.m(elements)
        }
        // Runs when the trimmers left the array too long, including when delegate is an empty
        // array and the loop never ran.
        if (trimmedElements.size > 1024) {
            trimmedElements = (target as k4.e_2).m(trimmedElements)
        }
        return trimmedElements
    }

    // Runs the block with user-input priority on the target state.

    override fun b(block: I_2, continuation: x.J_2): Any? {
        val priority = i0_2.UserInput
        val scrollBlock = I.q_2(this, block, null)
        val state = target as I.s_2
        // K.c runs the I.p call under the caller's continuation. If that call suspends, the
        // COROUTINE_SUSPENDED marker is returned so the caller suspends too; otherwise the result
        // is always Unit, whatever value came back.
        var o = K.c(I.p(null, state, priority, scrollBlock, null), continuation)
        val singletons = COROUTINE_SUSPENDED
        if (o != singletons) {
            o = Unit
        }
        if (o != singletons) {
            o = Unit
        }
        if (o == singletons) {
            return o
        }
        return Unit
    }

    // Continuation

    override fun then(result: Any?): Task<Any?> {
        // A null result returns an already completed task and leaves target untouched.
        val input = result as R4.b_2?

        val clientTask: Task<Any?> = if (null == input) {
            Tasks.forResult(null)
        } else {
            val source = (target as K4.j_2).e as M6.a_2
            // K4.n_2.b receives the controller before its l.n is started on the executor held in
            // delegate.
            K4.n_2.b(source.e as K4.n_2)
            val controller = source.e as K4.n_2
            controller.l.n(
                delegate as ExecutorService,
                null
            )
            // trySetResult completes p without throwing, even if p was already completed. Both
            // branches return an already finished null task, so this continuation never waits for
            // the work started here.
            controller.p.trySetResult(null)
            Tasks.forResult(null)
        }

        return clientTask
    }

    // Action mode callback

    override fun c(mode: androidx.appcompat.view.b_2?, menu: m.k?): Boolean {
        // J_2.c runs on the host's M view group before the wrapped callback is asked, and that
        // callback's Boolean is returned unchanged.
        val host = (target as z_2)
        val viewGroup: ViewGroup = host.M
        val weakHashMap = Y_2.a
        J_2.c(viewGroup)
        return (delegate as androidx.appcompat.view.a_2).c(mode, menu)
    }

    /**
     * e and d only forward to the wrapped callback and add no work of their own.
     */
    override fun e(mode: androidx.appcompat.view.b_2?, menu: m.k?): Boolean {
        return (delegate as androidx.appcompat.view.a_2).e(mode, menu)
    }

    override fun d(mode: androidx.appcompat.view.b_2?, item: MenuItem?): Boolean {
        return (delegate as androidx.appcompat.view.a_2).d(mode, item)
    }

    override fun a(mode: androidx.appcompat.view.b_2?) {
        (delegate as androidx.appcompat.view.a_2).a(mode)
        val host = (target as z_2)
        if (host.I != null) {
            host.x.decorView.removeCallbacks(host.J)
        }
        // Any earlier K is stopped through b before being replaced. The new object from Y_2.b is
        // driven toward 0.0 and stored in K, so a later call can stop it in turn.
        if (host.H != null) {
            host.K?.b()
            val alpha = Y_2.b(host.H)
            alpha.a(0.0f)
            host.K = alpha

            // Out-Animation Callback
            val callback = j.r_2(this, 2)
            alpha.d(callback)
        }

        (host.z as j.l).onSupportActionModeFinished(host.G)
        host.G = null

        // J_2.c runs on M again, and host.J() runs last, after G is already null.
        val viewGroup: ViewGroup = host.M
        val weakHashMap = Y_2.a
        J_2.c(viewGroup)
        host.J()
    }

    // Encryption

    companion object {
        /**
         * The layout is: aad zero-padded to a multiple of 16, then the ciphertext padded the same
         * way, then both lengths as 8-byte little-endian longs. Example: 5 aad bytes and 20
         * ciphertext bytes give 16 + 32 + 16 = 64 bytes, with the ciphertext at offset 16 and the
         * lengths at 48 and 56.
         */
        @JvmStatic
        fun buildMacInput(aad: ByteArray, ciphertext: ByteBuffer): ByteArray {
            val byteOrder = ByteOrder.LITTLE_ENDIAN
            // Prepare the MAC input. The associated data and the ciphertext are padded.
            val paddedAssociatedDataSize =
                if (aad.size % 16 == 0) aad.size else aad.size + (16 - aad.size % 16)
            // Only the bytes between the buffer's position and its limit count. put then moves the
            // caller's position to the limit, so callers must reset it afterwards.
            val ciphertextSize = ciphertext.remaining()
            val paddedCiphertextSize = if (ciphertextSize % 16 == 0) {
                ciphertextSize
            } else {
                ciphertextSize + (16 - ciphertextSize % 16)
            }
            // All input is properly padded and the padded values are 0, so the MAC input will
            // have the size: paddedAssociatedDataSize + paddedCiphertextSize + 16.
            val macInputSize = paddedAssociatedDataSize + paddedCiphertextSize + 8 + 8
            // ByteBuffer.allocate zero-fills the array, which supplies the padding bytes without
            // writing them.
            val macInput = ByteBuffer.allocate(macInputSize).order(byteOrder)
            macInput.put(aad)
            (macInput as Buffer).position(paddedAssociatedDataSize)
            macInput.put(ciphertext)
            (macInput as Buffer).position(paddedAssociatedDataSize + paddedCiphertextSize)
            macInput.putLong(aad.size.toLong())
            macInput.putLong(ciphertextSize.toLong())
            return macInput.array()
        }
    }

    @Throws(GeneralSecurityException::class)
    fun decrypt(ciphertext: ByteArray, aad: ByteArray?): ByteArray {
        // Input layout is a nonce of cipher.b() bytes, then the ciphertext body, then a 16-byte
        // tag. The tag is checked before anything is decrypted.
        val cipher = delegate as x4.b_2
        val ciphertextBuffer = ByteBuffer.wrap(ciphertext)
        // Verify the tag and decrypt.
        if (ciphertextBuffer.remaining() < 16 + cipher.b()) {
            throw GeneralSecurityException("ciphertext too short")
        }

        // Remember the start position, then read the 16-byte MAC tag from the end.
        val initialPosition = ciphertextBuffer.position()
        val tag = ByteArray(16)
        (ciphertextBuffer as Buffer).position(ciphertextBuffer.limit() - tag.size)
        ciphertextBuffer[tag]
        (ciphertextBuffer as Buffer).position(initialPosition)
        (ciphertextBuffer as Buffer).limit(ciphertextBuffer.limit() - tag.size)

        // Lowering the limit hid the tag, so reading the nonce leaves the buffer covering exactly
        // the ciphertext body for buildMacInput.
        val nonce = ByteArray(cipher.b())
        ciphertextBuffer[nonce]
        val associatedData = aad ?: ByteArray(0)

        // The 32-byte MAC key comes from target, the cipher built with 0, given the nonce;
        // delegate is used only for the data itself.
        try {
            // MAC verification.
            val macKeyBuffer =
                (target as x4.b_2).a(0, nonce)
            val macKey = ByteArray(32)
            macKeyBuffer[macKey]

            val macInput = buildMacInput(associatedData, ciphertextBuffer)

            val validationTag =
                com.google.common.util.concurrent.s_2.o(macKey, macInput)
            // A null computed tag, or one whose length is not 16, fails without the byte loop
            // running.
            val validationMacTagResult =
                validationTag != null && validationTag.size == tag.size && run {
                    var result = 0 // Accumulate the result of the MAC tag comparison.

                    // Constant-time comparison over the whole tag.
                    for (i in validationTag.indices) {
                        result = result or (validationTag[i].toInt().xor(tag[i].toInt()))
                    }
                    result == 0 // result == 0 if and only if tag == computedTag.
                }
            if (!validationMacTagResult) {
                throw GeneralSecurityException("invalid MAC")
            }
        } catch (e: GeneralSecurityException) {
            // Wrapping turns every GeneralSecurityException from this block, including "invalid
            // MAC", into AEADBadTagException for callers.
            val badTag = AEADBadTagException(e.toString())
            throw badTag
        }
        (ciphertextBuffer as Buffer).position(initialPosition)
        // The position was rewound because buildMacInput had consumed the buffer. The limit still
        // excludes the tag, so after the nonce is read, remaining() is exactly the body length.
        if (ciphertextBuffer.remaining() < cipher.b()) {
            throw GeneralSecurityException("ciphertext too short")
        }

        // Read the nonce.
        val nonceInBuffer = ByteArray(cipher.b())
        ciphertextBuffer[nonceInBuffer]
        val plaintext = ByteBuffer.allocate(ciphertextBuffer.remaining())
        // The delegate cipher decrypts the body into plaintext, which has the same size as the
        // body.
        cipher.c(nonceInBuffer, plaintext, ciphertextBuffer)
        return plaintext.array()
    }

    @Throws(GeneralSecurityException::class)
    fun encrypt(plaintext: ByteArray, aad: ByteArray?): ByteArray {
        val cipher = delegate as x4.b_2
        // Checking against Int.MAX_VALUE keeps nonce + plaintext + 16 from overflowing the
        // allocation size below.
        if (plaintext.size > Int.MAX_VALUE - 16 - cipher.b()) {
            throw GeneralSecurityException("plaintext too long")
        }
        val ciphertextBuffer =
            ByteBuffer.allocate(cipher.b() + plaintext.size + 16)
        val position = ciphertextBuffer.position()
        if (ciphertextBuffer.remaining() < cipher.b() + plaintext.size +
            16
        ) {
            throw IllegalArgumentException(
                "Given ByteBuffer output is too small"
            )
        }
        if (ciphertextBuffer.remaining() - cipher.b() < plaintext.size) {
            throw IllegalArgumentException(
                "Given ByteBuffer output is too small"
            )
        }

        // A nonce of cipher.b() bytes from x4.a_2.a goes at the front of the output.
        val nonceBytes = x4.a_2.a(cipher.b())
        ciphertextBuffer.put(nonceBytes)

        // c writes the encrypted body right after the nonce, taking its input from the wrapped
        // plaintext.
        cipher.c(nonceBytes, ciphertextBuffer, ByteBuffer.wrap(plaintext))

        (ciphertextBuffer as Buffer).position(position)
        // Derive the one-time MAC key from the nonce.
        val nonce = ByteArray(cipher.b())
        // Re-reading the nonce puts the position at the body start. Dropping the limit by 16 then
        // keeps the still-empty tag slot out of the MAC input.
        ciphertextBuffer[nonce]
        (ciphertextBuffer as Buffer).limit(ciphertextBuffer.limit() - 16)
        val associatedData = aad ?: ByteArray(0)

        val macKeyBuffer =
            (target as x4.b_2).a(0, nonce)
        val macKey = ByteArray(32)
        macKeyBuffer[macKey]
        // After buildMacInput the position sits at the body's end. Raising the limit back by 16
        // lets put write the tag into the last 16 bytes.
        val macInput = buildMacInput(associatedData, ciphertextBuffer)
        // Append the 16-byte MAC tag.
        (ciphertextBuffer as Buffer).limit(ciphertextBuffer.limit() + 16)
        ciphertextBuffer.put(
            com.google.common.util.concurrent.s_2.o(macKey, macInput)
        )

        // The whole backing array is returned: nonce, then encrypted body, then tag.
        return ciphertextBuffer.array()
    }

    @Throws(InvalidKeyException::class)
    fun createCipher(counter: Int, key: ByteArray): x4.b_2 {
        return x4.b_2(counter, key)
    }

    // Work tags

    fun getTagsForWorkSpecId(id: String?): ArrayList<String?> {
        // DISTINCT gives each tag at most once; a null id is bound with K, the other branch's
        // counterpart.
        val _sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
        val _statement = X1.k.c(1, _sql)
        if (id == null) {
            _statement.K(1)
        } else {
            _statement.i(1, id)
        }

        val workDatabase_Impl: WorkDatabase
                = delegate as WorkDatabase_Impl
        // The check runs before the query is issued.
        workDatabase_Impl.assertNotSuspendingTransaction()
        val _cursor = V5.a_2.I(workDatabase_Impl, _statement)
        try {
            // The list is sized from the cursor's row count, and a NULL tag column is added as a
            // null entry.
            val _result = _cursor.count.let { ArrayList<String?>(it) }
            while (_cursor.moveToNext()) {
                val _item: String?
                if (_cursor.isNull(0)) {
                    _item = null
                } else {
                    _item = _cursor.getString(0)
                }
                _result.add(_item)
            }
            return _result
        } finally {
            // finally closes the cursor and releases the statement even when reading a row throws.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns the measure policy held in [target]; throws if none is set.
     */
    fun requireMeasurePolicy(): G_2 {
        // The value is read fresh from target on each call, so a policy set later is seen by the
        // next call.
        val value = (target as s0_2).getValue() as G_2?
        if (value == null) {
            throw IllegalStateException("Intrinsic size is queried but there is no measure policy in place.")
        }
        return value
    }

    override fun toString(): String {
        // Only kind 9 has a custom string; it shows delegate as lower and target as upper,
        // matching the Bounds constructor.
        return when(kind) {
            9 -> return "Bounds{lower=" + (delegate as f1.f_2) + " upper=" + (target as f1.f_2) + "}"
            else -> super.toString()
        }
    }

    /**
     * Takes delegate before target and reorders them for the primary constructor; the Boolean only
     * selects this overload.
     */
    constructor(kind: Int, delegate: Any?, target: Any?, delegateFirst: Boolean) : this(kind, target, delegate)

    /**
     * Kind 1: target is the F1.j_2 watcher built from the field and flag, and delegate is the
     * EditText itself.
     */
    constructor(editText: EditText, enabled: Boolean) : this(1, F1.j_2(editText, enabled), editText) {
        editText.addTextChangedListener(target as TextWatcher)
        // Double-checked locking on F1.b_2.a creates the shared factory once across threads. A
        // failed class lookup is ignored, so c stays unset while b is still assigned.
        if (F1.b_2.b == null) {
            synchronized(F1.b_2.a) {
                if (F1.b_2.b == null) {
                    val helper = F1.b_2()
                    try {
                        F1.b_2.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            F1.b_2::class.java.classLoader
                        )
                    } catch (t: Throwable) {
                        // Ignore
                    }
                    F1.b_2.b = helper
                }
            }
        }
        // Every EditText built this way gets the same shared factory instance.
        editText.setEditableFactory(F1.b_2.b)
    }

    /**
     * Kind 0: delegate is the database, and h_2 is created with it after the fields are set.
     */
    constructor(database: WorkDatabase_Impl) :
            this(0, b_2(database, 6), database) {
        h_2(database, 16)
    }

    /**
     * Kind 5: a new k4.e_2 becomes the fallback trimmer in target, and the given trimmers go in
     * delegate.
     */
    constructor(trimmers: Array<S4.a_2>) : this(5, k4.e_2(), trimmers)

    constructor(layoutNode: androidx.compose.ui.node.a_2)
            : this(10, E_2.B(null, l0_2.d), layoutNode)

    constructor(bounds: WindowInsetsAnimation.Bounds) : this(9, f1.f_2.c(bounds.upperBound),
        f1.f_2.c(bounds.lowerBound))

    /**
     * Kind 11: both ciphers share the key but are built with 0 and 1; target only derives MAC
     * keys, and delegate encrypts and decrypts.
     */
    @Throws(InvalidKeyException::class)
    constructor(bs: ByteArray?) : this(11, x4.b_2(0, bs), x4.b_2(
        1, bs))

    /**
     * Kind 2: target is the state, and delegate is the I.r_2 built from it.
     */
    constructor(state: I.s_2) : this(2, state, I.r_2(state))

    /**
     * Kind 6 gets a t.e_2(0, 0) and an empty AtomicReference; every other kind gets two new empty
     * Rects.
     */
    constructor(kind: Int) : this(
        kind,
        if (kind == 6) t.e_2(0, 0) else Rect(),
        if (kind == 6) AtomicReference<Any?>() else Rect()
    )
}
