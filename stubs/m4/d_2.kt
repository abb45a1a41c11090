// Stand-in for Compose animation's VectorizedAnimationSpec (Compose not served, obfuscated name), here a snap: no duration (b), the target value (g), zero velocity (j).
package m4

import v.n_2

class d_2 {
    fun b(initial: n_2, target: n_2, velocity: n_2): Long = 0L

    fun g(playTimeNanos: Long, initial: n_2, target: n_2, velocity: n_2): Any = target

    fun j(playTimeNanos: Long, initial: n_2, target: n_2, velocity: n_2): Any = n_2(0f)
}
