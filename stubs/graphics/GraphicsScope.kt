// Stand-in for Compose UI's GraphicsLayerScope (Compose not served).
package graphics

interface GraphicsScope
