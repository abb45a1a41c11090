// Stand-in for Compose Material's BadgedBox sizes (Compose not served), in dp: the content padding that makes a badge wide, and the badge offsets.
package defaults

object SpacingDefaults {
    const val Threshold = 4f
    const val Large = -4f
    const val Small = -6f
}
