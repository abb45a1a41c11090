// Stand-in for a Compose animation a host runs (Compose not served).
package animation

interface AnimationSpec
