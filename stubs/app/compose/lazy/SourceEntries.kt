// Stand-in for Compose foundation's LazySaveableStateHolder as first made (Compose not served): the wrapped registry and the values restored.
package app.compose.lazy

import X.Source

class SourceEntries(val source: Source, val entries: Map<*, *>)
