// Stand-in for Glide's RequestManager (obfuscated com.bumptech.glide.l): e = its lifecycle.
package com.bumptech.glide

class l(@JvmField val e: RequestLifecycle)
