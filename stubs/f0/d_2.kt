// Stand-in for Compose graphics' Path (Compose not served, obfuscated name).
package f0

class d_2
