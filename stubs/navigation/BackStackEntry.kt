// Stand-in for AndroidX Navigation's NavBackStackEntry (obfuscated name): the destination the entry is for.
package navigation

class BackStackEntry(@JvmField val destination: Any)
