// Stand-in for Compose's subcompose node state (obfuscated name): whether the node's content is active.
package measure

import runtime.ValueState

class NodeState(@JvmField val activeState: ValueState)
