// Stand-in for Glide's CustomViewTarget request pausing (obfuscated name; the served Glide keeps these methods package-private): a request cleared on detach begins again on attach.
package com.bumptech.glide.request.target

import com.bumptech.glide.request.Request

class h_2(@JvmField var request: Request?) {
    fun resumeMyRequest() {
        val current = request
        if (current != null && current.isCleared) current.begin()
    }

    fun pauseMyRequest() {
        request?.clear()
    }
}
