// Stand-in for Compose's VectorGroup (obfuscated name): a group of a vector image.
package vectors

class VectorGroupNode
