// Stand-in for Compose's LazyLayoutMeasureScopeImpl (named by the lazy-layout fragments): the item factory with the subcompose scope it measures in.
package app.compose.lazy

import measure.SubcomposeScope

class ItemMeasureScope(itemContentFactory: ItemContentFactory, subcomposeScope: SubcomposeScope)
