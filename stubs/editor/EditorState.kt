// Stand-in for Compose foundation's text field state as its IME action lambda uses it (Compose not served): the action handler.
package editor

import input.ActionCode

class EditorState(var onAction: (ActionCode) -> Unit)
