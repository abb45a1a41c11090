/*
 * Models a woman's body measurement record read from JSON with Gson, where each annotation gives
 * the JSON key for its property. The record holds four body-area entries, and each entry pairs a
 * nested set of numeric measurements with a string value and an optional user-edited string. Every
 * class is Parcelable through the parcelize plugin, so a whole record, nested objects included,
 * can be written to and read from a Parcel.
 */
package com.telnovan.android.data.model.mr

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WomanMeasurement(
  @SerializedName("WomanBodyBust")
  val womanBodyBust: WomanBodyBust,
  @SerializedName("WomanBodyWaist")
  val womanBodyWaist: WomanBodyWaist,
  @SerializedName("WomanBodyHip")
  val womanBodyHip: WomanBodyHip,
  @SerializedName("WomanBodyInseam")
  val womanBodyInseam: WomanBodyInseam,
) : Parcelable {

  /**
   * userEditedValue is a nullable var, so it can be set or cleared on an existing instance while
   * value stays fixed; null means no edit is held.
   */
  @Parcelize
  data class WomanBodyBust(
    @SerializedName("measurements")
    val measurements: Measurements,
    @SerializedName("value")
    val value: String,
    @SerializedName("userEditedValue")
    var userEditedValue: String?
  ) : Parcelable {

    @Parcelize
    data class Measurements(
      @SerializedName("TorsoTaper")
      val torsoTaper: Double,
      @SerializedName("NeckCircumference")
      val neckCircumference: Double,
      @SerializedName("CrossShoulder")
      val crossShoulder: Double,
    ) : Parcelable
  }

  @Parcelize
  data class WomanBodyWaist(
    @SerializedName("measurements")
    val measurements: Measurements,
    @SerializedName("value")
    val value: String,
    @SerializedName("userEditedValue")
    var userEditedValue: String?
  ) : Parcelable {

    @Parcelize
    data class Measurements(
      @SerializedName("HighHipCircumference")
      val highHipCircumference: Double,
      @SerializedName("Rise")
      val rise: Double,
      @SerializedName("TorsoTaper")
      val torsoTaper: Double,
    ) : Parcelable
  }

  /**
   * Here userEditedValue comes before value in the constructor, so positional calls and component
   * order differ from the other entries.
   */
  @Parcelize
  data class WomanBodyHip(
    @SerializedName("measurements")
    val measurements: Measurements,
    @SerializedName("userEditedValue")
    var userEditedValue: String?,
    @SerializedName("value")
    val value: String
  ) : Parcelable {

    /**
     * All four fields are var, so these measurements can be changed in place; calf takes 0.0 only
     * when a Kotlin constructor call omits it.
     */
    @Parcelize
    data class Measurements(
      @SerializedName("Rise")
      var rise: Double,
      @SerializedName("Thigh")
      var thigh: Double,
      @SerializedName("Knee")
      var knee: Double,
      @SerializedName("Calf")
      var calf: Double = 0.0,
    ) : Parcelable
  }

  @Parcelize
  data class WomanBodyInseam(
    @SerializedName("measurements")
    val measurements: Measurements,
    @SerializedName("value")
    val value: String,
    @SerializedName("userEditedValue")
    var userEditedValue: String?
  ) : Parcelable {

    @Parcelize
    data class Measurements(
      @SerializedName("Thigh")
      val thigh: Double,
      @SerializedName("Knee")
      val knee: Double,
      @SerializedName("Calf")
      val calf: Double = 0.0,
    ) : Parcelable
  }
}
