package com.telnovan.android.data.model

import android.annotation.SuppressLint
import com.telnovan.android.data.model.Measurement.Inseam
import com.telnovan.android.data.model.Measurement.Neck
import com.telnovan.android.data.model.Measurement.PantWaist
import com.telnovan.android.data.model.Measurement.ShirtSleeve
import com.telnovan.android.data.model.Measurement.Suit
import com.telnovan.android.util.isNull
import com.parse.ParseObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

/**
 * Parses the text form produced by java.util.Date.toString(), for example "Tue Mar 05 14:30:00 UTC
 * 2019", and reformats it for display. Malformed input throws ParseException to the caller.
 */
@SuppressLint("SimpleDateFormat")
public fun convertDate(inputText: String): String {
    val dateFormat: DateFormat
    dateFormat = SimpleDateFormat(
        "EEE MMM dd HH:mm:ss zzz yyyy",
        Locale.US
    )
    // This changes the default locale for the whole process, not just this call. It must run
    // before the output formatter is built, because that formatter takes the default locale and so
    // prints English month names and AM/PM.
    Locale.setDefault(Locale.US)
    // The zone written in the text takes precedence when parsing. UTC is only the zone the parser
    // starts from.
    dateFormat.setTimeZone(TimeZone.getTimeZone("Etc/UTC"))
    // With no zone set, this formats in the device's default zone. A parsed 14:30 UTC shows as
    // "2:30 PM" only on a device set to UTC.
    val output: DateFormat = SimpleDateFormat("MMM dd yyyy, h:mm a")

    val d = dateFormat.parse(inputText)
    val formattedTime = output.format(d!!)
    Timber.d(formattedTime)
    return formattedTime
}

/**
 * Builds the nested map read back by the get*Object functions below, so key names here and there
 * must match. Each product maps to "value" (stored as a string), "measurements" (the raw doubles)
 * and "userEditedValue", which is present only when the edit is non-blank.
 */
fun getMeasurementMap(measurement: Measurement): HashMap<String, Any> {

    val innerMap = HashMap<String, Any>()
    innerMap["Outseam"] = measurement.inseam.measurements.outseam
    innerMap["Thigh"] = measurement.inseam.measurements.thigh
    innerMap["Hip"] = measurement.inseam.measurements.hip
    innerMap["Calf"] = measurement.inseam.measurements.calf
    innerMap["TotalRise"] = measurement.inseam.measurements.totalRise

    val innerMap1 = HashMap<String, Any>()
    innerMap1["value"] = measurement.inseam.value.toString()
    if (!measurement.inseam.userEditedValue.isNull() && measurement.inseam.userEditedValue!!.isNotBlank()) {
        innerMap1["userEditedValue"] = measurement.inseam.userEditedValue!!
    } else if (innerMap1.containsKey("userEditedValue")) {
        innerMap1.remove("userEditedValue")
    }
    innerMap1["measurements"] = innerMap

    val innerMap2 = HashMap<String, Any>()
    innerMap2["ShoulderDrop"] = measurement.neck.measurements.shoulderDrop
    innerMap2["SleeveOpening"] = measurement.neck.measurements.sleeveOpening
    innerMap2["Yoke"] = measurement.neck.measurements.yoke

    val innerMap3 = HashMap<String, Any>()
    innerMap3["value"] = measurement.neck.value.toString()
    if (!measurement.neck.userEditedValue.isNull() && measurement.neck.userEditedValue!!.isNotBlank()) {
        innerMap3["userEditedValue"] = measurement.neck.userEditedValue.toString()
    } else if (innerMap3.containsKey("userEditedValue")) {
        innerMap3.remove("userEditedValue")
    }
    innerMap3["measurements"] = innerMap2

    val innerMap4 = HashMap<String, Any>()
    innerMap4["Bicep"] = measurement.shirtSleeve.measurements.bicep
    innerMap4["Yoke"] = measurement.shirtSleeve.measurements.yoke
    innerMap4["ArmLength"] = measurement.shirtSleeve.measurements.armLength
    innerMap4["ShoulderDrop"] = measurement.shirtSleeve.measurements.shoulderDrop
    innerMap4["Cuff"] = measurement.shirtSleeve.measurements.cuff

    val innerMap5 = HashMap<String, Any>()
    innerMap5["value"] = measurement.shirtSleeve.value.toString()
    if (!measurement.shirtSleeve.userEditedValue.isNull() && measurement.shirtSleeve.userEditedValue!!.isNotBlank()) {
        innerMap5["userEditedValue"] = measurement.shirtSleeve.userEditedValue!!
    } else if (innerMap5.containsKey("userEditedValue")) {
        innerMap5.remove("userEditedValue")
    }
    innerMap5["measurements"] = innerMap4

    val innerMap6 = HashMap<String, Any>()
    innerMap6["Bicep"] = measurement.suit.measurements.bicep
    innerMap6["TorsoTaper"] = measurement.suit.measurements.torsoTaper
    innerMap6["CrossShoulder"] = measurement.suit.measurements.crossShoulder
    innerMap6["ShoulderDrop"] = measurement.suit.measurements.shoulderDrop
    innerMap6["SuitLength"] = measurement.suit.measurements.suitLength

    val innerMap7 = HashMap<String, Any>()
    innerMap7["value"] = measurement.suit.value.toString()
    if (!measurement.suit.userEditedValue.isNull() && measurement.suit.userEditedValue!!.isNotBlank()) {
        innerMap7["userEditedValue"] = measurement.suit.userEditedValue!!
    } else if (innerMap7.containsKey("userEditedValue")) {
        innerMap7.remove("userEditedValue")
    }

    innerMap7["measurements"] = innerMap6

    val innerMap8 = HashMap<String, Any>()
    innerMap8["Thigh"] = measurement.pantWaist.measurements.thigh
    innerMap8["Calf"] = measurement.pantWaist.measurements.calf
    innerMap8["Hip"] = measurement.pantWaist.measurements.hip
    innerMap8["Waistband"] = measurement.pantWaist.measurements.waistband
    innerMap8["Knee"] = measurement.pantWaist.measurements.knee

    val innerMap9 = HashMap<String, Any>()
    innerMap9["value"] = measurement.pantWaist.value.toString()

    Timber.d(measurement.pantWaist.userEditedValue)
    if (!measurement.pantWaist.userEditedValue.isNull() && measurement.pantWaist.userEditedValue!!.isNotBlank()) {
        innerMap9["userEditedValue"] = measurement.pantWaist.userEditedValue.toString()
    } else if (innerMap9.containsKey("userEditedValue")) {
        innerMap9.remove("userEditedValue")
    }
    innerMap9["measurements"] = innerMap8

    Timber.d(innerMap9.toString())

    val productMap = HashMap<String, Any>()
    productMap["Inseam"] = innerMap1
    productMap["Neck"] = innerMap3
    productMap["ShirtSleeve"] = innerMap5
    productMap["Suit"] = innerMap7
    productMap["PantWaist"] = innerMap9
    return productMap
}

/**
 * Returns null when a NullPointerException is raised, which includes a missing "sizes", product or
 * "measurements" entry reaching a non-null cast, or a NumberFormatException from a missing or
 * non-numeric value. Other exceptions, such as ClassCastException, are not caught here.
 */
fun getMeasurementValuesFromLocal(): Measurement? {
    try {
        val parseObject = ParseObject("sizes")

        val pantWaist = getPantWaistObject(parseObject)
        val neck = getNeckObject(parseObject)
        val insaem = getInseamObject(parseObject)
        val shirtSleeve = getShirtSleeveObject(parseObject)
        val suit = getSuitObject(parseObject)
        Timber.d(neck.toString())
        Timber.d(pantWaist.toString())
        Timber.d(insaem.toString())
        Timber.d(shirtSleeve.toString())
        Timber.d(suit.toString())

        val measurement =
            Measurement(insaem, neck, pantWaist, shirtSleeve, suit)

        Timber.d(measurement.toString())
        return measurement
    } catch (e: NullPointerException){
        Timber.d(e.toString())

    } catch (e: NumberFormatException){
        Timber.d(e.toString())

    }
    return null
}

/**
 * Same null-result contract as above, applied to the given object. All five
 * products must be readable, or no Measurement is returned.
 */
fun getMeasurementValues(parseObject: ParseObject): Measurement? {

    try {
    val pantWaist = getPantWaistObject(parseObject)
    val neck = getNeckObject(parseObject)
    val insaem = getInseamObject(parseObject)
    val shirtSleeve = getShirtSleeveObject(parseObject)
    val suit = getSuitObject(parseObject)
        Timber.d(neck.toString())
    Timber.d(pantWaist.toString())
    Timber.d(insaem.toString())
    Timber.d(shirtSleeve.toString())
    Timber.d(suit.toString())

    val measurement = Measurement(insaem, neck, pantWaist, shirtSleeve, suit)

        Timber.d(measurement.toString())
    return measurement
    } catch (e: NullPointerException){
        Timber.d(e.toString())

    } catch (e: NumberFormatException){
        Timber.d(e.toString())

    }
    return null
}

private fun HashMap<*, *>.toDouble(key: String): Double = this[key].toString().toDouble()

/**
 * Reads sizes -> PantWaist -> measurements. A missing entry in that path throws
 * NullPointerException on the cast, which the callers turn into a null result.
 */
private fun getPantWaistObject(parseObject: ParseObject): PantWaist {
    val sizesList = parseObject["sizes"] as HashMap<*, *>
    val jacketWaist = sizesList["PantWaist"] as HashMap<*, *>
    val measurementsList = jacketWaist["measurements"] as HashMap<*, *>
    // A missing "Knee" becomes the string "null" and then fails with NumberFormatException, which
    // the callers turn into a null result.
    val knee = measurementsList["Knee"].toString().toDouble()
    val waistband = measurementsList.toDouble("Waistband")
    val thigh = measurementsList.toDouble("Thigh")
    val calf = measurementsList.toDouble("Calf")
    val hip = measurementsList.toDouble("Hip")

    val measurement =
        PantWaist.Measurements(calf, hip, knee, thigh, waistband)

    // Stays empty when the key is absent or the stored text is blank, so blank edits read back the
    // same as no edit.
    var userEditedValue: String = ""

    if (jacketWaist.containsKey("userEditedValue") &&
        !jacketWaist["userEditedValue"].toString().isBlank()){
        userEditedValue = jacketWaist["userEditedValue"].toString()
    }

    // Here the edited value is passed before "value", the reverse of the other four products. A
    // missing "value" becomes the string "null".
    val pantWaist = PantWaist(
        measurement,
        userEditedValue,
        jacketWaist["value"].toString()
    )

    return pantWaist
}

/**
 * Same path and rules as PantWaist, under the "Inseam" key.
 */
private fun getInseamObject(parseObject: ParseObject): Inseam {
    val sizesList = parseObject["sizes"] as HashMap<*, *>
    val jacketWaist = sizesList["Inseam"] as HashMap<*, *>
    val measurementsList = jacketWaist["measurements"] as HashMap<*, *>

    val calf = measurementsList["Calf"].toString().toDouble()
    val hip = measurementsList.toDouble("Hip")
    val outseam = measurementsList.toDouble("Outseam")
    val thigh = measurementsList.toDouble("Thigh")
    val totalRise = measurementsList.toDouble("TotalRise")

    val measurement =
        Inseam.Measurements(calf, hip, outseam, thigh, totalRise)

    var userEditedValue: String = ""

    if (jacketWaist.containsKey("userEditedValue") &&
        !jacketWaist["userEditedValue"].toString().isBlank()){
        userEditedValue = jacketWaist["userEditedValue"].toString()
    }
    val insaem = Inseam(
        measurement,
        jacketWaist["value"].toString(),
        userEditedValue
    )

    return insaem
}

/**
 * Same path and rules, under "ShirtSleeve". "ArmLength" is read into the sleeve-length slot.
 */
private fun getShirtSleeveObject(parseObject: ParseObject): ShirtSleeve {
    val sizesList = parseObject["sizes"] as HashMap<*, *>
    val jacketWaist = sizesList["ShirtSleeve"] as HashMap<*, *>
    val measurementsList = jacketWaist["measurements"] as HashMap<*, *>

    val sleeveLength = measurementsList["ArmLength"].toString().toDouble()
    val bicep = measurementsList.toDouble("Bicep")
    val cuff = measurementsList.toDouble("Cuff")
    val shoulderDrop = measurementsList.toDouble("ShoulderDrop")
    val yoke = measurementsList.toDouble("Yoke")

    val measurement =
        ShirtSleeve.Measurements(sleeveLength, bicep, cuff, shoulderDrop, yoke)

    var userEditedValue: String = ""

    if (jacketWaist.containsKey("userEditedValue") &&
        !jacketWaist["userEditedValue"].toString().isBlank()){
        userEditedValue = jacketWaist["userEditedValue"].toString()
    }

    val shirtSleeve = ShirtSleeve(
        measurement,
        jacketWaist["value"].toString(),
        userEditedValue
    )

    return shirtSleeve
}

/**
 * Same path and rules, under "Neck", with only three measurements.
 */
private fun getNeckObject(parseObject: ParseObject): Neck {
    val sizesList = parseObject["sizes"] as HashMap<*, *>
    val jacketWaist = sizesList["Neck"] as HashMap<*, *>
    val measurementsList = jacketWaist["measurements"] as HashMap<*, *>

    val sleeveOpening = measurementsList["SleeveOpening"].toString().toDouble()
    val shoulderDrop = measurementsList.toDouble("ShoulderDrop")
    val yoke = measurementsList.toDouble("Yoke")

    val measurement =
        Neck.Measurements(shoulderDrop, sleeveOpening, yoke)

    Timber.d(jacketWaist["userEditedValue"].toString())
    Timber.d(measurementsList.toString())
    Timber.d(jacketWaist.toString())

    var userEditedValue: String = ""

    if (jacketWaist.containsKey("userEditedValue") &&
        !jacketWaist["userEditedValue"].toString().isBlank()){
        userEditedValue = jacketWaist["userEditedValue"].toString()
    }

    val neck = Neck(
        measurement,
        jacketWaist["value"].toString(),
        userEditedValue
    )

    return neck
}

/**
 * Same path and rules, under "Suit".
 */
private fun getSuitObject(parseObject: ParseObject): Suit {
    val sizesList = parseObject["sizes"] as HashMap<*, *>
    val jacketWaist = sizesList["Suit"] as HashMap<*, *>
    val measurementsList = jacketWaist["measurements"] as HashMap<*, *>

    val crossShoulder = measurementsList["CrossShoulder"].toString().toDouble()
    val bicep = measurementsList.toDouble("Bicep")
    val suitLength = measurementsList.toDouble("SuitLength")
    val shoulderDrop = measurementsList.toDouble("ShoulderDrop")
    val torsoTaper = measurementsList.toDouble("TorsoTaper")

    val measurement =
        Suit.Measurements(bicep, crossShoulder, shoulderDrop, suitLength, torsoTaper)

    var userEditedValue: String = ""

    if (jacketWaist.containsKey("userEditedValue") &&
        !jacketWaist["userEditedValue"].toString().isBlank()){
        userEditedValue = jacketWaist["userEditedValue"].toString()
    }

    val suit = Suit(
        measurement,
        jacketWaist["value"].toString(),
        userEditedValue
    )

    return suit
}
