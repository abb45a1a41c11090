// Stand-in for an appcompat widget's saved state (obfuscated; not in the served appcompat's API): a holds its int.
package androidx.appcompat.widget

class k {
    @JvmField var a = 0
}
