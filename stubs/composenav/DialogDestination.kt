// Stand-in for Compose Navigation's DialogNavigator.Destination (obfuscated name): the content a dialog entry shows.
package composenav

import runtimeinternal.ComposableBlock

class DialogDestination(@JvmField val content: ComposableBlock)
