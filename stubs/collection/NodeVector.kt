// Stand-in for Compose runtime's MutableVector of layout nodes (Compose not served): the first size slots of content.
package collection

class NodeVector(@JvmField var content: Array<Any?>, @JvmField var size: Int)
