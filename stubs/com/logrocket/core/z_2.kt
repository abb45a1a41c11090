// Stand-in for LogRocket's upload settings (obfuscated com.logrocket.core.z_2, not served): a, the address reports are uploaded to.
package com.logrocket.core

class z_2(@JvmField val a: String)
