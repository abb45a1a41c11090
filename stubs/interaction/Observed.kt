// Stand-in for a Compose foundation interaction (Compose not served): one interaction that was emitted.
package interaction

interface Observed
