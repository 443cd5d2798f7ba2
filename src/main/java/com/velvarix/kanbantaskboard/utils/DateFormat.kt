package com.velvarix.kanbantaskboard.utils

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Uses the default time zone and locale. The pattern "d MMM" gives an unpadded day and short month
 * name, with no year.
 */
fun getDate(milliSeconds: Long): String {
    // Create a DateFormatter object for displaying date in specified format.
    val formatter = SimpleDateFormat("d MMM")
    // Create a calendar object that will convert the date and time value in milliseconds to date.
    val calendar: Calendar = Calendar.getInstance()
    calendar.setTimeInMillis(milliSeconds)
    return formatter.format(calendar.time)
}
