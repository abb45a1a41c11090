/*
 * Converts between a nested map layout for five garment products and the Measurement model, and
 * reformats date strings for display. getMeasurementMap turns each product into a map holding a
 * string "value", an optional non-blank "userEditedValue" and a "measurements" map of numbers,
 * keyed by product name. Reading goes the other way: getMeasurementValues and
 * getMeasurementValuesFromLocal call one private builder per product. Each builder walks "sizes",
 * then the product, then "measurements" on a ParseObject, and parses every number through its
 * string form. If any builder throws NullPointerException or NumberFormatException, the whole read
 * returns null, so no partial Measurement is produced.
 */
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
 * Reparses a timestamp made of weekday, month, day, 24-hour time, zone and year, and formats it as
 * month, day, year and a 12-hour clock with AM/PM. Text that does not match the input pattern
 * makes parse throw ParseException, which is not caught here. A successful parse returns a Date,
 * so the !! below does not fire.
 */
@SuppressLint("SimpleDateFormat")
public fun convertDate(inputText: String): String {
    val dateFormat: DateFormat
    dateFormat = SimpleDateFormat(
        "EEE MMM dd HH:mm:ss zzz yyyy",
        Locale.US
    )
    // Changes the default locale for the whole process, not only for this call. The output
    // formatter below is built after this line with no locale of its own, so its month names and
    // AM/PM markers come from that default.
    Locale.setDefault(Locale.US)
    // A zone name parsed from the text takes precedence over this setting. The output formatter
    // has no zone set, so it renders the instant in the device's default time zone. For example,
    // 14:30 UTC in the input prints as 2:30 PM on a device that is also on UTC.
    dateFormat.setTimeZone(TimeZone.getTimeZone("Etc/UTC"))
    val output: DateFormat = SimpleDateFormat("MMM dd yyyy, h:mm a")

    val d = dateFormat.parse(inputText)
    val formattedTime = output.format(d!!)
    Timber.d(formattedTime)
    return formattedTime
}

/**
 * Uses the same keys that the private builders below read back: Inseam, Neck, ShirtSleeve, Suit
 * and PantWaist at the top, each with "value", an optional "userEditedValue" and "measurements".
 * The measurement numbers are stored as they are, while each product's value is stored as text
 * through toString.
 */
fun getMeasurementMap(measurement: Measurement): HashMap<String, Any> {

    val inseamSizes = HashMap<String, Any>()
    inseamSizes["Outseam"] = measurement.inseam.measurements.outseam
    inseamSizes["Thigh"] = measurement.inseam.measurements.thigh
    inseamSizes["Hip"] = measurement.inseam.measurements.hip
    inseamSizes["Calf"] = measurement.inseam.measurements.calf
    inseamSizes["TotalRise"] = measurement.inseam.measurements.totalRise

    val inseamMap = HashMap<String, Any>()
    inseamMap["value"] = measurement.inseam.value.toString()
    // userEditedValue is written only when it is present and not blank, so an empty edit leaves
    // the key absent. The readers below then fall back to an empty string.
    if (!measurement.inseam.userEditedValue.isNull() && measurement.inseam.userEditedValue!!.isNotBlank()) {
        inseamMap["userEditedValue"] = measurement.inseam.userEditedValue!!
    } else if (inseamMap.containsKey("userEditedValue")) {
        inseamMap.remove("userEditedValue")
    }
    inseamMap["measurements"] = inseamSizes

    val neckSizes = HashMap<String, Any>()
    neckSizes["ShoulderDrop"] = measurement.neck.measurements.shoulderDrop
    neckSizes["SleeveOpening"] = measurement.neck.measurements.sleeveOpening
    neckSizes["Yoke"] = measurement.neck.measurements.yoke

    val neckMap = HashMap<String, Any>()
    neckMap["value"] = measurement.neck.value.toString()
    if (!measurement.neck.userEditedValue.isNull() && measurement.neck.userEditedValue!!.isNotBlank()) {
        // Neck and PantWaist store the edited value through toString, while the other three use
        // !!. Both give the same text once the check above has passed.
        neckMap["userEditedValue"] = measurement.neck.userEditedValue.toString()
    } else if (neckMap.containsKey("userEditedValue")) {
        neckMap.remove("userEditedValue")
    }
    neckMap["measurements"] = neckSizes

    val shirtSleeveSizes = HashMap<String, Any>()
    shirtSleeveSizes["Bicep"] = measurement.shirtSleeve.measurements.bicep
    shirtSleeveSizes["Yoke"] = measurement.shirtSleeve.measurements.yoke
    shirtSleeveSizes["ArmLength"] = measurement.shirtSleeve.measurements.armLength
    shirtSleeveSizes["ShoulderDrop"] = measurement.shirtSleeve.measurements.shoulderDrop
    shirtSleeveSizes["Cuff"] = measurement.shirtSleeve.measurements.cuff

    val shirtSleeveMap = HashMap<String, Any>()
    shirtSleeveMap["value"] = measurement.shirtSleeve.value.toString()
    if (!measurement.shirtSleeve.userEditedValue.isNull() && measurement.shirtSleeve.userEditedValue!!.isNotBlank()) {
        shirtSleeveMap["userEditedValue"] = measurement.shirtSleeve.userEditedValue!!
    } else if (shirtSleeveMap.containsKey("userEditedValue")) {
        shirtSleeveMap.remove("userEditedValue")
    }
    shirtSleeveMap["measurements"] = shirtSleeveSizes

    val suitSizes = HashMap<String, Any>()
    suitSizes["Bicep"] = measurement.suit.measurements.bicep
    suitSizes["TorsoTaper"] = measurement.suit.measurements.torsoTaper
    suitSizes["CrossShoulder"] = measurement.suit.measurements.crossShoulder
    suitSizes["ShoulderDrop"] = measurement.suit.measurements.shoulderDrop
    suitSizes["SuitLength"] = measurement.suit.measurements.suitLength

    val suitMap = HashMap<String, Any>()
    suitMap["value"] = measurement.suit.value.toString()
    if (!measurement.suit.userEditedValue.isNull() && measurement.suit.userEditedValue!!.isNotBlank()) {
        suitMap["userEditedValue"] = measurement.suit.userEditedValue!!
    } else if (suitMap.containsKey("userEditedValue")) {
        suitMap.remove("userEditedValue")
    }

    suitMap["measurements"] = suitSizes

    val pantWaistSizes = HashMap<String, Any>()
    pantWaistSizes["Thigh"] = measurement.pantWaist.measurements.thigh
    pantWaistSizes["Calf"] = measurement.pantWaist.measurements.calf
    pantWaistSizes["Hip"] = measurement.pantWaist.measurements.hip
    pantWaistSizes["Waistband"] = measurement.pantWaist.measurements.waistband
    pantWaistSizes["Knee"] = measurement.pantWaist.measurements.knee

    val pantWaistMap = HashMap<String, Any>()
    pantWaistMap["value"] = measurement.pantWaist.value.toString()

    Timber.d(measurement.pantWaist.userEditedValue)
    if (!measurement.pantWaist.userEditedValue.isNull() && measurement.pantWaist.userEditedValue!!.isNotBlank()) {
        pantWaistMap["userEditedValue"] = measurement.pantWaist.userEditedValue.toString()
    } else if (pantWaistMap.containsKey("userEditedValue")) {
        pantWaistMap.remove("userEditedValue")
    }
    pantWaistMap["measurements"] = pantWaistSizes

    Timber.d(pantWaistMap.toString())

    // The top-level map holds only the five product maps, and where it is stored is left to the
    // caller.
    val productMap = HashMap<String, Any>()
    productMap["Inseam"] = inseamMap
    productMap["Neck"] = neckMap
    productMap["ShirtSleeve"] = shirtSleeveMap
    productMap["Suit"] = suitMap
    productMap["PantWaist"] = pantWaistMap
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

        // The builders run in this order, and the first one that throws skips the rest and all
        // logging below.
        val pantWaist = getPantWaistObject(parseObject)
        val neck = getNeckObject(parseObject)
        val inseam = getInseamObject(parseObject)
        val shirtSleeve = getShirtSleeveObject(parseObject)
        val suit = getSuitObject(parseObject)
        Timber.d(neck.toString())
        Timber.d(pantWaist.toString())
        Timber.d(inseam.toString())
        Timber.d(shirtSleeve.toString())
        Timber.d(suit.toString())

        val measurement =
            Measurement(inseam, neck, pantWaist, shirtSleeve, suit)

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
    // Each builder reads "sizes" from the same object on its own, so one missing product key is
    // enough to abort the whole read.
    val pantWaist = getPantWaistObject(parseObject)
    val neck = getNeckObject(parseObject)
    val inseam = getInseamObject(parseObject)
    val shirtSleeve = getShirtSleeveObject(parseObject)
    val suit = getSuitObject(parseObject)
        Timber.d(neck.toString())
    Timber.d(pantWaist.toString())
    Timber.d(inseam.toString())
    Timber.d(shirtSleeve.toString())
    Timber.d(suit.toString())

    // Measurement takes the products as inseam, neck, pantWaist, shirtSleeve, suit, which is not
    // the order they are read in above.
    val measurement = Measurement(inseam, neck, pantWaist, shirtSleeve, suit)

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
 * Parses through the value's string form, so Int, Long, Double and numeric String entries all
 * work; for example, an Int 32 gives "32" and then 32.0. A missing key yields the text "null",
 * which throws NumberFormatException.
 */
private fun HashMap<*, *>.toDouble(key: String): Double = this[key].toString().toDouble()

private fun getPantWaistObject(parseObject: ParseObject): PantWaist {
    // Casting a missing entry to a non-null HashMap throws NullPointerException. An entry of
    // another type throws ClassCastException, which the public readers do not catch.
    val sizesList = parseObject["sizes"] as HashMap<*, *>
    val pantWaistEntry = sizesList["PantWaist"] as HashMap<*, *>
    val measurementsList = pantWaistEntry["measurements"] as HashMap<*, *>
    // A missing "Knee" becomes the string "null" and then fails with NumberFormatException, which
    // the callers turn into a null result.
    val knee = measurementsList["Knee"].toString().toDouble()
    val waistband = measurementsList.toDouble("Waistband")
    val thigh = measurementsList.toDouble("Thigh")
    val calf = measurementsList.toDouble("Calf")
    val hip = measurementsList.toDouble("Hip")

    // Arguments follow the alphabetical order of the map keys, as in every builder in this file,
    // not the order the values were read in. All of them are doubles, so a swap would still
    // compile.
    val measurement =
        PantWaist.Measurements(calf, hip, knee, thigh, waistband)

    // Defaults to an empty string, so a missing or blank edit reads back the same as one that
    // getMeasurementMap never wrote.
    var userEditedValue: String = ""

    if (pantWaistEntry.containsKey("userEditedValue") &&
        !pantWaistEntry["userEditedValue"].toString().isBlank()){
        userEditedValue = pantWaistEntry["userEditedValue"].toString()
    }

    // Passes userEditedValue second and value third, the reverse of the other four builders. This
    // must stay in step with the order of PantWaist's constructor parameters.
    val pantWaist = PantWaist(
        measurement,
        userEditedValue,
        pantWaistEntry["value"].toString()
    )

    return pantWaist
}

private fun getInseamObject(parseObject: ParseObject): Inseam {
    val sizesList = parseObject["sizes"] as HashMap<*, *>
    val inseamEntry = sizesList["Inseam"] as HashMap<*, *>
    val measurementsList = inseamEntry["measurements"] as HashMap<*, *>

    val calf = measurementsList["Calf"].toString().toDouble()
    val hip = measurementsList.toDouble("Hip")
    val outseam = measurementsList.toDouble("Outseam")
    val thigh = measurementsList.toDouble("Thigh")
    val totalRise = measurementsList.toDouble("TotalRise")

    val measurement =
        Inseam.Measurements(calf, hip, outseam, thigh, totalRise)

    var userEditedValue: String = ""

    if (inseamEntry.containsKey("userEditedValue") &&
        !inseamEntry["userEditedValue"].toString().isBlank()){
        userEditedValue = inseamEntry["userEditedValue"].toString()
    }
    // A missing "value" is not an error here, because toString turns it into the text "null".
    val inseam = Inseam(
        measurement,
        inseamEntry["value"].toString(),
        userEditedValue
    )

    return inseam
}

private fun getShirtSleeveObject(parseObject: ParseObject): ShirtSleeve {
    val sizesList = parseObject["sizes"] as HashMap<*, *>
    val shirtSleeveEntry = sizesList["ShirtSleeve"] as HashMap<*, *>
    val measurementsList = shirtSleeveEntry["measurements"] as HashMap<*, *>

    // The ArmLength entry is stored as sleeveLength and passed first, which keeps the alphabetical
    // key order used by the other Measurements calls.
    val sleeveLength = measurementsList["ArmLength"].toString().toDouble()
    val bicep = measurementsList.toDouble("Bicep")
    val cuff = measurementsList.toDouble("Cuff")
    val shoulderDrop = measurementsList.toDouble("ShoulderDrop")
    val yoke = measurementsList.toDouble("Yoke")

    val measurement =
        ShirtSleeve.Measurements(sleeveLength, bicep, cuff, shoulderDrop, yoke)

    var userEditedValue: String = ""

    if (shirtSleeveEntry.containsKey("userEditedValue") &&
        !shirtSleeveEntry["userEditedValue"].toString().isBlank()){
        userEditedValue = shirtSleeveEntry["userEditedValue"].toString()
    }

    val shirtSleeve = ShirtSleeve(
        measurement,
        shirtSleeveEntry["value"].toString(),
        userEditedValue
    )

    return shirtSleeve
}

private fun getNeckObject(parseObject: ParseObject): Neck {
    val sizesList = parseObject["sizes"] as HashMap<*, *>
    val neckEntry = sizesList["Neck"] as HashMap<*, *>
    val measurementsList = neckEntry["measurements"] as HashMap<*, *>

    val sleeveOpening = measurementsList["SleeveOpening"].toString().toDouble()
    val shoulderDrop = measurementsList.toDouble("ShoulderDrop")
    val yoke = measurementsList.toDouble("Yoke")

    val measurement =
        Neck.Measurements(shoulderDrop, sleeveOpening, yoke)

    // Logs the raw entries before any check, so a missing userEditedValue is logged as "null".
    Timber.d(neckEntry["userEditedValue"].toString())
    Timber.d(measurementsList.toString())
    Timber.d(neckEntry.toString())

    var userEditedValue: String = ""

    if (neckEntry.containsKey("userEditedValue") &&
        !neckEntry["userEditedValue"].toString().isBlank()){
        userEditedValue = neckEntry["userEditedValue"].toString()
    }

    val neck = Neck(
        measurement,
        neckEntry["value"].toString(),
        userEditedValue
    )

    return neck
}

private fun getSuitObject(parseObject: ParseObject): Suit {
    val sizesList = parseObject["sizes"] as HashMap<*, *>
    val suitEntry = sizesList["Suit"] as HashMap<*, *>
    val measurementsList = suitEntry["measurements"] as HashMap<*, *>

    val crossShoulder = measurementsList["CrossShoulder"].toString().toDouble()
    val bicep = measurementsList.toDouble("Bicep")
    val suitLength = measurementsList.toDouble("SuitLength")
    val shoulderDrop = measurementsList.toDouble("ShoulderDrop")
    val torsoTaper = measurementsList.toDouble("TorsoTaper")

    val measurement =
        Suit.Measurements(bicep, crossShoulder, shoulderDrop, suitLength, torsoTaper)

    var userEditedValue: String = ""

    // Only an absent key or a blank string falls back to empty. A key present with a null value
    // passes both checks and is kept as the text "null".
    if (suitEntry.containsKey("userEditedValue") &&
        !suitEntry["userEditedValue"].toString().isBlank()){
        userEditedValue = suitEntry["userEditedValue"].toString()
    }

    val suit = Suit(
        measurement,
        suitEntry["value"].toString(),
        userEditedValue
    )

    return suit
}
