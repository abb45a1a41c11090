// Stand-in for Compose Navigation's ComposeNavigator.Destination (obfuscated name): the content a back-stack entry shows.
package composenav

import runtimeinternal.ComposableBlock

class ComposableDestination(@JvmField val content: ComposableBlock)
