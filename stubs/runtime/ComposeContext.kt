// Stand-in for Compose runtime's Composer interface (Compose not served): the composer a composable receives.
package runtime

interface ComposeContext
