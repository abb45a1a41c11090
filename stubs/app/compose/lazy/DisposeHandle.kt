// Stand-in for a Compose effect result merged by kind (Compose not served; here BackHandler's): holds what the effect undoes, and its kind.
package app.compose.lazy

class DisposeHandle(@JvmField val target: Any?, @JvmField val kind: Int)
