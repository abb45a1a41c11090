// Stand-in for Compose foundation's TextLayoutResultProxy (Compose not served): the layout result it wraps.
package text

class LayoutResultProxy(val layout: TextLayoutResult)
