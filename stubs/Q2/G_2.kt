// Stand-in for Glide's VideoDecoder.MediaInitializer (obfuscated name Q2.G_2): points a media retriever (o) or extractor (j) at a source.
package Q2

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

interface G_2 {
    fun o(retriever: MediaMetadataRetriever, source: Any?)

    fun j(extractor: MediaExtractor, source: Any?)
}
