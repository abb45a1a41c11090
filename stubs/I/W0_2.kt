// Stand-in for Compose material's bottom-sheet anchor change handler (Compose not served, obfuscated name): a gives the sheet state, b the scope its animations run in.
package I

interface W0_2 {
    val a: k1_2
    val b: W8.f_2
}
