// Stand-in for LogRocket's reflection helper (alias name util.ReflectionUtils): looks up a public method.
package util

import java.lang.reflect.Method

object ReflectionUtils {
    @JvmStatic
    fun findMethod(type: Class<*>?, name: String, parameterTypes: Array<Class<*>>): Method? = type?.getMethod(name, *parameterTypes)
}
