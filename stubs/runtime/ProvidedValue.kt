// Stand-in for Compose runtime's ProvidedValue (obfuscated name): a local, its value and whether it may override the parent's.
package runtime

class ProvidedValue(@JvmField val key: CompositionLocal, @JvmField val value: Any?, @JvmField val canOverride: Boolean)
