// Stand-in for a pending Compose action (obfuscated package; Compose not served): runs the given block.
package I

class PendingAction(private val action: () -> Unit) {
    operator fun invoke() = action()
}
