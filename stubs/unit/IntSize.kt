// Stand-in for Compose UI's IntSize/IntOffset value classes (Compose not served): the packed value.
package unit

class IntSize(val packedValue: Long)
