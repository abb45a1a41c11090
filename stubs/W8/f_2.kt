// Stand-in for kotlinx.coroutines' ContextScope (internal there, obfuscated name): a coroutine scope.
package W8

import kotlinx.coroutines.CoroutineScope

interface f_2 : CoroutineScope
