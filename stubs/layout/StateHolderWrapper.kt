// Stand-in for Compose's SubcomposeLayoutState (obfuscated name): the state that holds the composition context.
package layout

import runtime.ValueState

class StateHolderWrapper(@JvmField val wrappedHolder: ValueState)
