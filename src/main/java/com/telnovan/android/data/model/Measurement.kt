/*
 * Moves a garment measurement set through an Android Parcel and through the annotated-name
 * serialization library. Measurement.writeToParcel hands one Parcel to each section in a fixed
 * order: inseam, neck, pantWaist, shirtSleeve, suit. Each section writes its nested Measurements
 * doubles and then its two strings. Measurement.Creator rebuilds the object by calling each
 * section's CREATOR in that same order, and each section Creator first calls its own nested
 * Measurements.CREATOR. No type tags or lengths are written, so each read must start exactly where
 * the previous call left the parcel position.
 */
package com.telnovan.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One Parcelable holding all five garment sections. The SerializedName keys set the
 * field names for the serialization library, while parceling ignores them and uses field order
 * only. A new field therefore needs both an annotation and a matching write/read pair.
 */
data class Measurement(
    @field:SerializedName("Inseam") val inseam: Inseam,
    @field:SerializedName("Neck") val neck: Neck,
    @field:SerializedName("PantWaist") val pantWaist: PantWaist,
    @field:SerializedName("ShirtSleeve") val shirtSleeve: ShirtSleeve,
    @field:SerializedName("Suit") val suit: Suit
) : Parcelable {

    /**
     * Each child's writeToParcel is called directly rather than through parcel.writeParcelable, so
     * no class name is written and the reader must already know the type of each slot. The five
     * sections write 5 + 3 + 5 + 5 + 5 = 23 doubles (184 bytes at 8 bytes each) and ten strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        inseam.writeToParcel(parcel, flags)
        neck.writeToParcel(parcel, flags)
        pantWaist.writeToParcel(parcel, flags)
        shirtSleeve.writeToParcel(parcel, flags)
        suit.writeToParcel(parcel, flags)
    }

    /**
     * Zero means the parcel carries no file descriptors; every nested describeContents here also
     * returns 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * value is non-null and fixed. userEditedValue is a var that may be null and can change after
     * construction; because this is a data class, changing it also changes equals and hashCode,
     * including those of the enclosing Measurement.
     */
    data class Inseam(
        @field:SerializedName("measurements") val measurements: Measurements,
        @field:SerializedName("value") val value: String,
        @field:SerializedName("userEditedValue") var userEditedValue: String?
    ) : Parcelable {

        /**
         * The layout is the five Measurements doubles, then value, then userEditedValue, and
         * Creator reads them back in exactly this order. Swapping two writes without swapping the
         * matching reads shifts every later field of the whole Measurement.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            measurements.writeToParcel(parcel, flags)
            parcel.writeString(value)
            parcel.writeString(userEditedValue)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Every section declares its own nested class called Measurements. Inside each section,
         * the bare name Measurements resolves to that section's own class, which is why the
         * section Creators can all write Measurements.CREATOR.
         */
        data class Measurements(
            @field:SerializedName("Calf") val calf: Double,
            @field:SerializedName("Hip") val hip: Double,
            @field:SerializedName("Outseam") val outseam: Double,
            @field:SerializedName("Thigh") val thigh: Double,
            @field:SerializedName("TotalRise") val totalRise: Double
        ) : Parcelable {

            /**
             * Writes in declaration order, which is also the constructor's parameter order, so the
             * Creator can pass the readDouble results by position.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeDouble(calf)
                parcel.writeDouble(hip)
                parcel.writeDouble(outseam)
                parcel.writeDouble(thigh)
                parcel.writeDouble(totalRise)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<Measurements> {
                /**
                 * The k-th readDouble fills the k-th constructor parameter; for example, the third
                 * read becomes outseam and the fifth becomes totalRise.
                 */
                override fun createFromParcel(parcel: Parcel): Measurements {
                    return Measurements(
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble()
                    )
                }

                /**
                 * Needed by Parcelable.Creator to build typed arrays; every slot starts as null.
                 */
                override fun newArray(size: Int): Array<Measurements?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                /**
                 * JvmField turns CREATOR into a static field on the enclosing class, which is
                 * where Android looks for it by reflection. Without it, the value would sit behind
                 * a getter on the companion object and would not be found.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<Measurements> = Creator()
            }
        }

        class Creator : Parcelable.Creator<Inseam> {
            /**
             * readString()!! throws NullPointerException if the slot holds a null string. Because
             * value is never null when written, this can only happen when the read position no
             * longer matches the writer's.
             */
            override fun createFromParcel(parcel: Parcel): Inseam {
                return Inseam(
                    Measurements.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Inseam?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Inseam> = Creator()
        }
    }

    /**
     * Same shape as Inseam, but its Measurements holds three doubles instead of five, so its
     * parcel data starts with 24 bytes of doubles rather than 40.
     */
    data class Neck(
        @field:SerializedName("measurements") val measurements: Measurements,
        @field:SerializedName("value") val value: String,
        @field:SerializedName("userEditedValue") var userEditedValue: String?
    ) : Parcelable {

        /**
         * Follows the same order rule as the other sections: nested doubles, then value, then
         * userEditedValue.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            measurements.writeToParcel(parcel, flags)
            parcel.writeString(value)
            parcel.writeString(userEditedValue)
        }

        override fun describeContents(): Int {
            return 0
        }

        data class Measurements(
            @field:SerializedName("ShoulderDrop") val shoulderDrop: Double,
            @field:SerializedName("SleeveOpening") val sleeveOpening: Double,
            @field:SerializedName("Yoke") val yoke: Double
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeDouble(shoulderDrop)
                parcel.writeDouble(sleeveOpening)
                parcel.writeDouble(yoke)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<Measurements> {
                /**
                 * Exactly three reads. Reading five here would consume the start of value's string
                 * data and misalign every field after it.
                 */
                override fun createFromParcel(parcel: Parcel): Measurements {
                    return Measurements(
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<Measurements?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Measurements> = Creator()
            }
        }

        class Creator : Parcelable.Creator<Neck> {
            /**
             * Same as the other section Creators: a null in the value slot throws, while
             * userEditedValue may come back null.
             */
            override fun createFromParcel(parcel: Parcel): Neck {
                return Neck(
                    Measurements.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Neck?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Neck> = Creator()
        }
    }

    /**
     * Unlike the other four sections, this constructor lists userEditedValue before value, and the
     * parcel layout follows the same order.
     */
    data class PantWaist(
        @field:SerializedName("measurements") val measurements: Measurements,
        @field:SerializedName("userEditedValue") var userEditedValue: String?,
        @field:SerializedName("value") val value: String
    ) : Parcelable {

        /**
         * userEditedValue goes first, matching PantWaist.Creator. Copying another section's write
         * order here would put a possibly null string into the non-null value slot on read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            measurements.writeToParcel(parcel, flags)
            parcel.writeString(userEditedValue)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This is the only Measurements with mutable fields and a default value. The calf default
         * of 0.0 applies only when Kotlin code leaves calf out by name; the Creator always passes
         * all five values by position. Editing any field in place changes equals and hashCode here
         * and in the enclosing PantWaist and Measurement.
         */
        data class Measurements(
            @field:SerializedName("Calf") var calf: Double = 0.0,
            @field:SerializedName("Hip") var hip: Double,
            @field:SerializedName("Knee") var knee: Double,
            @field:SerializedName("Thigh") var thigh: Double,
            @field:SerializedName("Waistband") var waistband: Double
        ) : Parcelable {

            /**
             * calf, hip and thigh sit at the same positions as in Inseam's Measurements, but the
             * third and fifth slots hold knee and waistband. The two layouts are therefore not
             * interchangeable.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeDouble(calf)
                parcel.writeDouble(hip)
                parcel.writeDouble(knee)
                parcel.writeDouble(thigh)
                parcel.writeDouble(waistband)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<Measurements> {
                override fun createFromParcel(parcel: Parcel): Measurements {
                    return Measurements(
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<Measurements?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Measurements> = Creator()
            }
        }

        class Creator : Parcelable.Creator<PantWaist> {
            /**
             * The first readString may return null and goes to userEditedValue; the second must be
             * non-null because it becomes value.
             */
            override fun createFromParcel(parcel: Parcel): PantWaist {
                return PantWaist(
                    Measurements.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PantWaist?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PantWaist> = Creator()
        }
    }

    data class ShirtSleeve(
        @field:SerializedName("measurements") val measurements: Measurements,
        @field:SerializedName("value") val value: String,
        @field:SerializedName("userEditedValue") var userEditedValue: String?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            measurements.writeToParcel(parcel, flags)
            parcel.writeString(value)
            parcel.writeString(userEditedValue)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * ShoulderDrop and Yoke also appear in Neck's Measurements, but each section stores its
         * own copy and nothing here keeps the two in sync.
         */
        data class Measurements(
            @field:SerializedName("ArmLength") val armLength: Double,
            @field:SerializedName("Bicep") val bicep: Double,
            @field:SerializedName("Cuff") val cuff: Double,
            @field:SerializedName("ShoulderDrop") val shoulderDrop: Double,
            @field:SerializedName("Yoke") val yoke: Double
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeDouble(armLength)
                parcel.writeDouble(bicep)
                parcel.writeDouble(cuff)
                parcel.writeDouble(shoulderDrop)
                parcel.writeDouble(yoke)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<Measurements> {
                /**
                 * Five doubles read by position, in the order armLength, bicep, cuff,
                 * shoulderDrop, yoke.
                 */
                override fun createFromParcel(parcel: Parcel): Measurements {
                    return Measurements(
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<Measurements?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Measurements> = Creator()
            }
        }

        class Creator : Parcelable.Creator<ShirtSleeve> {
            /**
             * The nested Measurements is read first, because ShirtSleeve.writeToParcel writes it
             * before the two strings.
             */
            override fun createFromParcel(parcel: Parcel): ShirtSleeve {
                return ShirtSleeve(
                    Measurements.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ShirtSleeve?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShirtSleeve> = Creator()
        }
    }

    data class Suit(
        @field:SerializedName("measurements") val measurements: Measurements,
        @field:SerializedName("value") val value: String,
        @field:SerializedName("userEditedValue") var userEditedValue: String?
    ) : Parcelable {

        /**
         * Suit is the last section Measurement writes, so its userEditedValue is the final item in
         * the parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            measurements.writeToParcel(parcel, flags)
            parcel.writeString(value)
            parcel.writeString(userEditedValue)
        }

        override fun describeContents(): Int {
            return 0
        }

        data class Measurements(
            @field:SerializedName("Bicep") val bicep: Double,
            @field:SerializedName("CrossShoulder") val crossShoulder: Double,
            @field:SerializedName("ShoulderDrop") val shoulderDrop: Double,
            @field:SerializedName("SuitLength") val suitLength: Double,
            @field:SerializedName("TorsoTaper") val torsoTaper: Double
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeDouble(bicep)
                parcel.writeDouble(crossShoulder)
                parcel.writeDouble(shoulderDrop)
                parcel.writeDouble(suitLength)
                parcel.writeDouble(torsoTaper)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<Measurements> {
                /**
                 * Reads bicep, crossShoulder, shoulderDrop, suitLength and torsoTaper in that
                 * order, matching the writes above.
                 */
                override fun createFromParcel(parcel: Parcel): Measurements {
                    return Measurements(
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble()
                    )
                }

                override fun newArray(size: Int): Array<Measurements?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Measurements> = Creator()
            }
        }

        class Creator : Parcelable.Creator<Suit> {
            /**
             * A null in the value slot throws here as well; userEditedValue is passed through even
             * when it is null.
             */
            override fun createFromParcel(parcel: Parcel): Suit {
                return Suit(
                    Measurements.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Suit?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Suit> = Creator()
        }
    }

    class Creator : Parcelable.Creator<Measurement> {
        /**
         * Arguments are evaluated left to right, and each CREATOR call moves the shared parcel
         * position forward. This argument order therefore has to match the write order in
         * writeToParcel; reordering only one side misreads every section after the change.
         */
        override fun createFromParcel(parcel: Parcel): Measurement {
            return Measurement(
                Inseam.CREATOR.createFromParcel(parcel),
                Neck.CREATOR.createFromParcel(parcel),
                PantWaist.CREATOR.createFromParcel(parcel),
                ShirtSleeve.CREATOR.createFromParcel(parcel),
                Suit.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns a nullable array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Measurement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds this field when a Measurement is read from a parcel by its class. Within
         * this file, the nested CREATOR fields are reached only through the direct calls in the
         * Creator classes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Measurement> = Creator()
    }
}
