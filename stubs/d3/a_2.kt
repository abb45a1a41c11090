// Stand-in for an obfuscated library callback (d3.a_2; role inferred from its one member): e receives a code and a serializable value.
package d3

import java.io.Serializable

interface a_2 {
    fun e(i: Int, serializable: Serializable?)
}
