// Stand-in for a saved image selection (obfuscated library type; the library is not named): its index and content, as ParcelableFactory kind 25 reads them.
package imaging

import content.ImageContent

class ImageHolder {
    @JvmField var index = 0
    @JvmField var content: ImageContent? = null
}
