// Stand-in for Crashlytics' settings (obfuscated R4.b_2).
package R4

open class b_2
