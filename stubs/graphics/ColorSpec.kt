// Stand-in for Compose UI's Color.Unspecified (Compose not served): the packed colour value meaning "no colour".
package graphics

object ColorSpec {
    const val Unset = 16L
}
