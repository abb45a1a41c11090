// Stand-in for functions R8 merged into a class in Guava's package (obfuscated name): f packs the float bits of a Compose UI Size(width, height); b is a Compose drawing layout, one node whose modifier carries the draw block; o is Tink's Poly1305, the 16-byte MAC of the data under a 32-byte one-time key.
package com.google.common.util.concurrent

import modifiers.UiModifier
import node.NodeSetters
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerUtils
import java.math.BigInteger

object s_2 {
    fun f(width: Int, height: Int): Long = com.bumptech.glide.c_2.e(width.toFloat(), height.toFloat())

    @JvmStatic
    fun b(modifier: UiModifier, onDraw: kotlin.jvm.functions.Function1<*, *>, composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startNode()
        if (composerImpl.inserting) composerImpl.createNode(NodeSetters.factory) else composerImpl.useNode()
        ComposerUtils.applyUpdate(composer, modifier.then(onDraw), NodeSetters.setModifier)
        composerImpl.endGroup(true)
    }

    @JvmStatic
    fun o(key: ByteArray, data: ByteArray): ByteArray {
        val p = BigInteger.ONE.shiftLeft(130).subtract(BigInteger.valueOf(5))
        val r = littleEndian(key, 0, 16).and(BigInteger("0ffffffc0ffffffc0ffffffc0fffffff", 16))
        var acc = BigInteger.ZERO
        for (start in data.indices step 16) {
            val end = minOf(start + 16, data.size)
            acc = acc.add(littleEndian(data, start, end).setBit(8 * (end - start))).multiply(r).mod(p)
        }
        val tag = acc.add(littleEndian(key, 16, 32)).toByteArray().reversedArray()
        return ByteArray(16) { if (it < tag.size) tag[it] else 0 }
    }

    private fun littleEndian(bytes: ByteArray, from: Int, to: Int) = BigInteger(1, bytes.copyOfRange(from, to).reversedArray())
}
