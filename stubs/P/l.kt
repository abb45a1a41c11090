// Stand-in for Compose runtime's Composer interface (Compose not served, obfuscated name): the composer a composable receives.
package P

interface l : runtime.ComposeContext
