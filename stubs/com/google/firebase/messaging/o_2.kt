// Stand-in for Firebase messaging's RemoteMessage (obfuscated; Firebase messaging not served): the message bundle.
package com.google.firebase.messaging

import android.os.Bundle

class o_2(@JvmField val a: Bundle?)
