// Stand-in for Compose's SaveableStateHolder registry holder (Compose not served).
package saveable

interface EffectEntry
