// Stand-in for a library's posted action merged into the app (its code is not served): runPosted runs the action it holds.
package app.state

class PostedAction(private val action: Runnable) {
    companion object {
        @JvmStatic
        fun runPosted(posted: PostedAction) = posted.action.run()
    }
}
