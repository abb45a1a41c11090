// Stand-in for the per-tree log methods of Timber's Tree (merged by R8 into ReferrerHelper without them): a tree writes the arguments to android.util.Log under its explicit tag, which it then clears.
package app.install

import android.util.Log

fun ReferrerHelper.dispatch(vararg args: Any?) = write(args)

fun ReferrerHelper.broadcast(vararg args: Any?) = write(args)

fun ReferrerHelper.signal() = write(emptyArray())

fun ReferrerHelper.relay(vararg args: Any?) = write(args)

fun ReferrerHelper.propagate(vararg args: Any?) = write(args)

private fun ReferrerHelper.write(args: Array<out Any?>) {
    val tag = referrerClient as ThreadLocal<*>
    Log.println(Log.DEBUG, tag.get() as String?, args.joinToString(" "))
    tag.remove()
}
