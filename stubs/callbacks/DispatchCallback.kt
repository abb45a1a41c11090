// Stand-in for a merged library's one-argument lambda class chosen by kind (obfuscated): holds its receiver and kind and the last argument it was given.
package callbacks

class DispatchCallback(val receiver: Any?, val kind: Int) : (Any?) -> Unit {
    var last: Any? = null

    override fun invoke(argument: Any?) {
        last = argument
    }
}
