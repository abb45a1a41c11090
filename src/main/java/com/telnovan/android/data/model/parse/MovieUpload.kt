/*
 * Maps a video upload record onto the Parse class MovieUpload. Each setter stores one value under
 * a fixed column key, and nothing is sent until the object is saved.
 */
package com.telnovan.android.data.model.parse

import com.telnovan.android.data.model.debug.MovieUploadExtraInfo
import com.telnovan.android.util.Serializer
import com.parse.ParseClassName
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ParseUser

@ParseClassName("MovieUpload")
class MovieUpload : ParseObject() {

  fun setOwnerField(ownerUsername: String) {
    put("OWNER", ownerUsername)
  }

  fun setOwnerPointer(user: ParseUser) {
    put("ownerPointer", user)
  }

  fun setOsVersion(osVersion: String) {
    put("OS_Version", osVersion)
  }

  fun setHardware(hardware: String) {
    put("Hardware", hardware)
  }

  /**
   * The debug info goes through Serializer into a map, so Parse stores it as a nested object
   * rather than as a string.
   */
  fun setDebug(value: MovieUploadExtraInfo) {
    put("debug", Serializer.toMap(Serializer.toGsonObject(Serializer.serialize(value))))
  }

  fun setHeightInInches(heightInInches: Int) {
    put("height_in", heightInInches)
  }

  fun setVideo(video: ParseFile) {
    put("video", video)
  }

  fun setSuggestedRotation(value: Int) {
    put("suggestedRotation", value)
  }
}
