// Stand-in for Compose ui's SemanticsPropertyReceiver (Compose not served, obfuscated name).
package A0

interface y_2
