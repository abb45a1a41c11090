// Stand-in for Compose runtime's DisposableEffectScope (Compose not served): the receiver of an effect block.
package runtime

interface EffectScope
