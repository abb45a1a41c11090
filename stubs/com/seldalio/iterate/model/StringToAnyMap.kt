// Stand-in for the Iterate SDK's StringToAnyMap (com.seldalio.iterate.model.StringToAnyMap): a map of event or user properties.
package com.seldalio.iterate.model

class StringToAnyMap(vararg pairs: Pair<String, Any?>) : HashMap<String, Any?>(pairs.toMap())
