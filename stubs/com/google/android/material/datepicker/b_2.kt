// Stand-in for Material's datepicker CalendarConstraints (obfuscated): start, end, validator, opening month and first day of the week.
package com.google.android.material.datepicker

class b_2(
    @JvmField val start: n_2?,
    @JvmField val end: n_2?,
    @JvmField val validator: d_2?,
    @JvmField val openAt: n_2?,
    @JvmField val firstDayOfWeek: Int,
)
