// Stand-in for a Compose NavHost navigator state (navigation-compose not served): the entries it holds.
package navhost

import navigation.Item2

class ItemProvider {
    private val registry: MutableList<Item2> = ArrayList()

    fun registry(): MutableList<Item2> = registry
}
