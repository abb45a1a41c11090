// Stand-in for Compose ui's LayoutNode.UsageByParent (Compose not served).
package layoutnode

enum class UsageKind { InMeasureBlock, InLayoutBlock, NotUsed }
