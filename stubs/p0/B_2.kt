// Stand-in for Compose ui's PointerInputScope (Compose not served, obfuscated name).
package p0

interface B_2
