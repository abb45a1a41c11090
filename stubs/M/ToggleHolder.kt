// Stand-in for a Compose holder of a Boolean state (obfuscated package; Compose not served).
package M

import runtime.StateCell

class ToggleHolder(val toggled: StateCell<Any?>)
