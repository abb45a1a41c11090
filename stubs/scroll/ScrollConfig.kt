// Stand-in for Compose foundation's ScrollingLogic (Compose not served): whether the direction is reversed.
package scroll

class ScrollConfig(val reverse: Boolean)
