/*
 * Extension helpers format Dates as local text or as UTC timestamp strings, and turn UTC timestamp
 * strings back into a chosen local pattern. Each helper builds a new SimpleDateFormat per call.
 */
@file:JvmName("DateUtilsKt")

package app.binding

import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

fun Date.formatDate(format: String = "yyyy-MM-dd HH:mm"): String =
    TimeUtils.date2String(this, SimpleDateFormat(format))

/**
 * Keeps the time of day and moves the date to day 14 of the same month in the default time zone.
 */
fun Date.toFourteenthMillis(): Long {
    val calendar = Calendar.getInstance().also { it.time = this }
    calendar.set(Calendar.DAY_OF_MONTH, 14)
    return calendar.timeInMillis
}

fun Date.formatUtc(): String {
    val utcFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    return TimeUtils.date2String(this, SimpleDateFormat(utcFormat).also {
        it.timeZone = TimeZone.getTimeZone("UTC")
    })
}

// Falls back to the input when it can't be parsed as a UTC timestamp.
fun String.reformatUtc(format: String = "yyyy.MM.dd HH:mm"): String =
    TimeUtils.string2Date(this, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").also {
        it.timeZone = TimeZone.getTimeZone("UTC")
    })?.let { TimeUtils.date2String(it, SimpleDateFormat(format)) } ?: this
