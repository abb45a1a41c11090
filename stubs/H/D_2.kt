// Stand-in for Compose foundation's TextSelectionColors (Compose not served, obfuscated name): a holds the handle colour.
package H

class D_2(@JvmField val a: Long)
