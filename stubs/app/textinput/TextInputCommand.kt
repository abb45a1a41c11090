// Stand-in for Compose's text input commands (Compose not served), in the order the fragment matches their ordinals.
package app.textinput

enum class TextInputCommand {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard,
}
