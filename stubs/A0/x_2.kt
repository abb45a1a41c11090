// Stand-in for Compose ui's SemanticsPropertyKey (Compose not served, obfuscated name): a key compared by identity.
package A0

class x_2
