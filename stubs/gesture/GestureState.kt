// Stand-in for LogRocket's touch gesture state (alias name gesture.GestureState): the views under the pointer.
package gesture

import android.view.View
import java.util.ArrayDeque
import java.util.Deque

class GestureState {
    @JvmField
    val viewStack: Deque<View> = ArrayDeque()
}
