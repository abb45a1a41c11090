/*
 * Reuses RecordVideoActivity unchanged under a separate activity class.
 */
package com.telnovan.android.ui.activity.measurement

import com.telnovan.android.measurement.activity.RecordVideoActivity

class RecordVideoChildActivity : RecordVideoActivity() {
}
