// Stand-in for Compose foundation's selection Handle kind (Compose not served; named as the fragments in F name it).
package F

enum class P_2 {
    Cursor
}
