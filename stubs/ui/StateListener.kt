// Stand-in for the listener ReferrerHelper.hideView notifies with a new state (merged library, not served).
package ui

interface StateListener {
    fun update(state: Int)
}
