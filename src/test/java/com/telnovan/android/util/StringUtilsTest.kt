/*
 * Pins three string helpers: lowerCamelCaseName skipping empty parts, isNull treating the exact
 * text "null" like null, and setMeasurement stripping a leading sign.
 */
package com.telnovan.android.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StringUtilsTest {

    @Test
    fun lowerCamelCaseNameDropsEmptyPartsAndCapitalisesTheRest() {
        assertEquals("chestSize", lowerCamelCaseName(null, "chest", "", "size"))
        // With only an empty part, the result is empty too.
        assertEquals("", lowerCamelCaseName(null, ""))
    }

    @Test
    fun theTextNullCountsAsNull() {
        assertTrue(null.isNull())
        assertTrue("null".isNull())
        // The match is case-sensitive.
        assertFalse("Null".isNull())
    }

    @Test
    fun setMeasurementDropsSigns() {
        assertEquals("1.5", "-1.5".setMeasurement())
        assertEquals("2", "+2".setMeasurement())
    }
}
