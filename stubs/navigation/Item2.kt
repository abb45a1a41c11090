// Stand-in for Navigation's NavBackStackEntry (navigation-compose not served): an entry with its own lifecycle.
package navigation

import androidx.lifecycle.Lifecycle

class Item2(val lifecycle: Lifecycle)
