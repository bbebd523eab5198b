// Stand-in for ycuwq's DatePicker (com.ycuwq.datepicker, not served): Android's own DatePicker in
// spinner mode under the library's name; the month is counted from 1 as the library counts it.
package com.ycuwq.datepicker.date

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class DatePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val picker = android.widget.DatePicker(context).also {
        it.calendarViewShown = false
        addView(it)
    }

    val year: Int get() = picker.year

    val month: Int get() = picker.month + 1

    val day: Int get() = picker.dayOfMonth

    fun setDate(year: Int, month: Int, day: Int) = picker.updateDate(year, month - 1, day)
}
