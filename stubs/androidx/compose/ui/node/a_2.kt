// Stand-in for Compose UI's LayoutNode (Compose not served, obfuscated name androidx.compose.ui.node.a_2).
package androidx.compose.ui.node

class a_2
