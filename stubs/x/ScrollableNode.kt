// Stand-in for Compose foundation's scrollable modifier node (Compose not served): its orientation.
package x

class ScrollableNode(vertical: Boolean)
