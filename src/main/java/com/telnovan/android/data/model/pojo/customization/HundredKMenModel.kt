/*
 * Holds one review entry (thumbnail, review text, author and video URL), together with an optional
 * ExoPlayer for playing that video.
 */
package com.telnovan.android.data.model.pojo.customization

import androidx.media3.exoplayer.ExoPlayer

data class HundredKMenModel(
    // Drawable resource id of the default thumbnail
    var thumb: Int = 2131231599,
    var review: String = "",
    var author: String = "",
    var videoURL: String = "",
    var player: ExoPlayer? = null
) {
    /**
     * Includes the player reference too.
     */
    override fun toString(): String {
        return "HundredKMenModel(thumb=$thumb, review=$review, author=$author, videoURL=$videoURL, player=$player)"
    }
}
