// Stand-in for Compose foundation's text selection Handle (Compose not served).
package editor

enum class HandleKind { CURSOR, SELECTION_START, SELECTION_END }
