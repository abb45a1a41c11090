// Stand-in for a Compose material drag scope (Compose not served, obfuscated name I.r_2): the swipeable state it drags.
package I

class r_2(@JvmField val state: s_2)
