// Stand-in for Compose's LazyLayoutItemContentFactory (named by the lazy-layout fragments): the factory a measure scope is made with.
package app.compose.lazy

class ItemContentFactory
