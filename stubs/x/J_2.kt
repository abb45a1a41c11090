// Stand-in for Compose foundation's continuation type of a suspending drag (Compose not served, obfuscated name x.J_2).
package x

import kotlin.coroutines.Continuation

interface J_2 : Continuation<Any?>
