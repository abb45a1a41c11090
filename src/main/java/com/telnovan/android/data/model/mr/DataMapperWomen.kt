/*
 * Converts woman measurement and brand size data between Parse-stored nested maps and the
 * WomanMeasurement and WomanBrandSizes models. Reading starts at getWomanMeasurementValues, which
 * calls the four private region readers in turn. Each reader walks data["sizes"], then its region
 * key, then "measurements", and parses numbers through their string form, so a failure in any
 * region makes the whole result null. getWomanBrandSizesObject reads the separate "brandSizes"
 * list on its own. getWomanMeasurementMap goes the other way, writing each region as a map with
 * "value", an optional "userEditedValue" and "measurements".
 */
package com.telnovan.android.data.model.mr

import com.telnovan.android.data.model.mr.WomanMeasurement.WomanBodyBust
import com.telnovan.android.data.model.mr.WomanMeasurement.WomanBodyHip
import com.telnovan.android.data.model.mr.WomanMeasurement.WomanBodyInseam
import com.telnovan.android.data.model.mr.WomanMeasurement.WomanBodyWaist
import com.telnovan.android.util.isNull
import com.parse.ParseObject
import timber.log.Timber

/**
 * Reads the bust region. Each cast assumes the stored value is a HashMap; a missing key or a
 * different type throws, and getWomanMeasurementValues catches that.
 */
private fun getWomanBodyBustObject(data: ParseObject): WomanBodyBust {
    val syncSizes = data["sizes"] as HashMap<*, *>
    val womanSizes = syncSizes["WomanBodyBust"] as HashMap<*, *>

    val measurementSizes = womanSizes["measurements"] as HashMap<*, *>

    val crossShoulderValue = measurementSizes["CrossShoulder"].toString().toDouble()

    val neckCircumferenceDouble = measurementSizes["NeckCircumference"].toString().toDouble()
    val torsoTaperDouble = measurementSizes["TorsoTaper"].toString().toDouble()

    // Constructor arguments are positional and are passed in a different order from the reads
    // above, so this order must match the Measurements parameter order.
    val measurementsObject = WomanBodyBust.Measurements(torsoTaperDouble, neckCircumferenceDouble, crossShoulderValue)

    // A missing userEditedValue becomes an empty string, and only a non-blank edit replaces the
    // stored value. For value "M" and edit "L", sizeValue is "L"; an edit of "  " keeps "M".
    val editedValue = womanSizes["userEditedValue"]?.toString() ?: ""
    // Calling toString() on a null Any? gives the text "null" instead of throwing, so a missing
    // size value does not stop the read.
    val value = womanSizes["value"].toString()

    var sizeValue = value
    if (editedValue.isNotBlank()) {
        sizeValue = editedValue
    }

    // Both the raw stored value and the edit-resolved sizeValue are passed, and their positions
    // must match the constructor.
    return WomanBodyBust(measurementsObject,
        womanSizes["value"].toString(),
        sizeValue)
}

/**
 * Reads the hip region with the same traversal and edit rule as the bust reader.
 */
private fun getWomanBodyHipObject(data: ParseObject): WomanBodyHip {
    val syncSizes = data["sizes"] as HashMap<*, *>
    val womanSizes = syncSizes["WomanBodyHip"] as HashMap<*, *>

    val measurementSizes = womanSizes["measurements"] as HashMap<*, *>

    val riseValue = measurementSizes["Rise"].toString().toDouble()

    val thighDouble = measurementSizes["Thigh"].toString().toDouble()
    val kneeDouble = measurementSizes["Knee"].toString().toDouble()
    val calfDouble = measurementSizes["Calf"].toString().toDouble()

    val measurementsObject = WomanBodyHip.Measurements(riseValue, thighDouble, kneeDouble, calfDouble)

    val editedValue = womanSizes["userEditedValue"]?.toString() ?: ""
    val value = womanSizes["value"].toString()

    var sizeValue = value
    if (editedValue.isNotBlank()) {
        sizeValue = editedValue
    }

    // Here sizeValue is passed before the raw value, the reverse of the bust, inseam and waist
    // readers.
    return WomanBodyHip(measurementsObject,
        sizeValue,
        womanSizes["value"].toString())
}

/**
 * Reads the inseam region with the same traversal and edit rule as the bust reader.
 */
private fun getWomanBodyInseamObject(data: ParseObject): WomanBodyInseam {
    val syncSizes = data["sizes"] as HashMap<*, *>
    val womanSizes = syncSizes["WomanBodyInseam"] as HashMap<*, *>

    val measurementSizes = womanSizes["measurements"] as HashMap<*, *>

    val thighValue = measurementSizes["Thigh"].toString().toDouble()

    val kneeDouble = measurementSizes["Knee"].toString().toDouble()
    val calfDouble = measurementSizes["Calf"].toString().toDouble()

    val measurementsObject = WomanBodyInseam.Measurements(thighValue, kneeDouble, calfDouble)

    val editedValue = womanSizes["userEditedValue"]?.toString() ?: ""
    val value = womanSizes["value"].toString()

    var sizeValue = value
    if (editedValue.isNotBlank()) {
        sizeValue = editedValue
    }

    return WomanBodyInseam(measurementsObject,
        womanSizes["value"].toString(),
        sizeValue)
}

/**
 * Reads the waist region with the same traversal and edit rule as the bust reader.
 */
private fun getWomanBodyWaistObject(data: ParseObject): WomanBodyWaist {
    val syncSizes = data["sizes"] as HashMap<*, *>
    val womanSizes = syncSizes["WomanBodyWaist"] as HashMap<*, *>

    val measurementSizes = womanSizes["measurements"] as HashMap<*, *>

    val highHipCircumferenceValue = measurementSizes["HighHipCircumference"].toString().toDouble()

    val riseDouble = measurementSizes["Rise"].toString().toDouble()
    val torsoTaperDouble = measurementSizes["TorsoTaper"].toString().toDouble()

    val measurementsObject = WomanBodyWaist.Measurements(highHipCircumferenceValue, riseDouble, torsoTaperDouble)

    val editedValue = womanSizes["userEditedValue"]?.toString() ?: ""
    val value = womanSizes["value"].toString()

    var sizeValue = value
    if (editedValue.isNotBlank()) {
        sizeValue = editedValue
    }

    return WomanBodyWaist(measurementsObject,
        womanSizes["value"].toString(),
        sizeValue)
}

/**
 * Reads brand entries from data["brandSizes"]["sizes"], and each list element must be a map. When
 * parsing fails it returns an empty list, never null.
 */
fun getWomanBrandSizesObject(data: ParseObject): ArrayList<WomanBrandSizes> {
    return try {
        val syncBrandSizes = data["brandSizes"] as HashMap<*, *>
        val brandSizes = syncBrandSizes["sizes"] as ArrayList<*>

        val listOfWomanBrandSizes = ArrayList<WomanBrandSizes>()

        for (brandSize in brandSizes) {
            val brand = brandSize as HashMap<*, *>
            // Absent string fields become the text "null". Only fitPercentage is parsed: "87.5"
            // gives 87.5, while an absent value throws NumberFormatException.
            listOfWomanBrandSizes.add(WomanBrandSizes(
                brand["brandName"].toString(),
                brand["brandLogoUrl"].toString(),
                brand["brandLogoWatermarkUrl"].toString(),
                brand["category"].toString(),
                brand["categoryLabelHuman"].toString(),
                brand["sizeValue"].toString(),
                brand["fitPercentage"].toString().toDouble(),
                brand["fitDescription"].toString(),
                brand["fitDescriptionColor"].toString()
            ))
        }
        listOfWomanBrandSizes
    } catch (e: NumberFormatException) {
        Timber.d(e.toString())
        ArrayList()
    } catch (e: NullPointerException) {
        Timber.d(e.toString())
        ArrayList()
    }
}

/**
 * Builds all four regions in a fixed order. If any one fails, the result is null rather than
 * partial, so callers must handle null. Only NumberFormatException, ClassCastException and
 * NullPointerException are caught.
 */
fun getWomanMeasurementValues(data: ParseObject): WomanMeasurement? {
    return try {
        val womanBodyBust = getWomanBodyBustObject(data)

        val womanBodyWaist = getWomanBodyWaistObject(data)

        val womanBodyHip = getWomanBodyHipObject(data)

        val womanBodyInseam = getWomanBodyInseamObject(data)

        WomanMeasurement(womanBodyBust, womanBodyWaist, womanBodyHip, womanBodyInseam)

    } catch (e: NumberFormatException) {
        Timber.d(e.toString())
        null
    } catch (e: ClassCastException) {
        Timber.d(e.toString())
        null
    } catch (e: NullPointerException) {
        Timber.d(e.toString())
        null
    }
}

//for sending measurements back to Parse
fun getWomanMeasurementMap(measurement: WomanMeasurement): HashMap<String, Any?> {
    // Uses the same region and measurement key names that the readers look up, and stores the
    // model's numeric values directly instead of strings.
    val measurementMap = HashMap<String, Any?>()

    val bustMap = HashMap<String, Any?>()
    val bustSizes = HashMap<String, Any?>()
    bustSizes["TorsoTaper"] = measurement.womanBodyBust.measurements.torsoTaper
    bustSizes["NeckCircumference"] = measurement.womanBodyBust.measurements.neckCircumference
    bustSizes["CrossShoulder"] = measurement.womanBodyBust.measurements.crossShoulder

    // "value" always holds the stored value, and the user's edit goes under its own key.
    bustMap["value"] = measurement.womanBodyBust.value
    //add userEditedValues
    val userEditedValueBust = measurement.womanBodyBust.userEditedValue
    // userEditedValue is written only when it is non-null and non-blank, which matches the
    // readers' rule that a blank edit counts as none. The !! is reached only after the null check
    // has passed.
    if (!userEditedValueBust.isNull() && !userEditedValueBust!!.isBlank()) {
        bustMap["userEditedValue"] = userEditedValueBust.toString()
    } else if (bustMap.containsKey("userEditedValue")) {
        bustMap.remove("userEditedValue")
    }

    bustMap["measurements"] = bustSizes

    val waistMap = HashMap<String, Any?>()
    val waistSizes = HashMap<String, Any?>()
    waistSizes["HighHipCircumference"] = measurement.womanBodyWaist.measurements.highHipCircumference
    waistSizes["Rise"] = measurement.womanBodyWaist.measurements.rise
    waistSizes["TorsoTaper"] = measurement.womanBodyWaist.measurements.torsoTaper

    waistMap["value"] = measurement.womanBodyWaist.value
    //add userEditedValues
    val userEditedValueWaist = measurement.womanBodyWaist.userEditedValue
    if (!userEditedValueWaist.isNull() && !userEditedValueWaist!!.isBlank()) {
        waistMap["userEditedValue"] = userEditedValueWaist.toString()
    } else if (waistMap.containsKey("userEditedValue")) {
        waistMap.remove("userEditedValue")
    }

    waistMap["measurements"] = waistSizes

    val hipMap = HashMap<String, Any?>()
    val hipSizes = HashMap<String, Any?>()
    hipSizes["Calf"] = measurement.womanBodyHip.measurements.calf
    hipSizes["Rise"] = measurement.womanBodyHip.measurements.rise
    hipSizes["Knee"] = measurement.womanBodyHip.measurements.knee
    hipSizes["Thigh"] = measurement.womanBodyHip.measurements.thigh

    hipMap["value"] = measurement.womanBodyHip.value
    //add userEditedValues
    val userEditedValueHip = measurement.womanBodyHip.userEditedValue
    if (!userEditedValueHip.isNull() && !userEditedValueHip!!.isBlank()) {
        hipMap["userEditedValue"] = userEditedValueHip.toString()
    } else if (hipMap.containsKey("userEditedValue")) {
        hipMap.remove("userEditedValue")
    }
    // The hip map gets the same three keys as the other regions, with four measurements instead of
    // three.
    hipMap["measurements"] = hipSizes

    val inseamMap = HashMap<String, Any?>()
    val inseamSizes = HashMap<String, Any?>()
    inseamSizes["Thigh"] = measurement.womanBodyInseam.measurements.thigh
    inseamSizes["Knee"] = measurement.womanBodyInseam.measurements.knee
    inseamSizes["Calf"] = measurement.womanBodyInseam.measurements.calf

    inseamMap["value"] = measurement.womanBodyInseam.value
    //add userEditedValues
    val userEditedValueInseam = measurement.womanBodyInseam.userEditedValue
    if (!userEditedValueInseam.isNull() && !userEditedValueInseam!!.isBlank()) {
        inseamMap["userEditedValue"] = userEditedValueInseam.toString()
    } else if (inseamMap.containsKey("userEditedValue")) {
        inseamMap.remove("userEditedValue")
    }

    inseamMap["measurements"] = inseamSizes

    // These region keys must match the keys the private readers look up under "sizes"; renaming
    // one here needs the same change in its reader.
    measurementMap["WomanBodyBust"] = bustMap
    measurementMap["WomanBodyWaist"] = waistMap
    measurementMap["WomanBodyHip"] = hipMap
    measurementMap["WomanBodyInseam"] = inseamMap

    return measurementMap
}
