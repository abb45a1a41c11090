// Stand-in for kotlinx.coroutines' CoroutineScope (obfuscated name): the served class under the name used.
package scopes

typealias TaskScope = kotlinx.coroutines.CoroutineScope
