/*
 * Concrete subclass that inherits all of AfterMeasurementActivity's behavior unchanged.
 */
package com.telnovan.android.ui.activity.aftermeasurement

class AfterMeasurementChildActivity : AfterMeasurementActivity() {
}
