// Stand-in for Compose UI's Shadow (Compose not served): None draws no shadow.
package graphics

class TextShadowSpec {
    companion object {
        val None = TextShadowSpec()
    }
}
