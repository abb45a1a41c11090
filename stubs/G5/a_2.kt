// Stand-in for the Iterate SDK's init coroutine (obfuscated G5.a_2, Iterate.init): keeps the API key and makes the repository.
package G5

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class a_2(private val context: Context, private val apiKey: String, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = V6.g_2(context.applicationContext)
        repository.A(apiKey)
        c_2.b = apiKey
        c_2.a = repository
    }
}
