// Stand-in for AppCompat's MenuBuilder (obfuscated m.k).
package m

open class k
