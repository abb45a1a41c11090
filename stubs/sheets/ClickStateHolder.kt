// Stand-in for the Iterate SDK's sheet click-state holder (obfuscated sheets.ClickStateHolder): the state a click sets.
package sheets

open class ClickStateHolder {
    @JvmField var state = 0

    fun updateState(state: Int) {
        this.state = state
    }
}
