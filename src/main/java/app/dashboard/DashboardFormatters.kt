package app.dashboard

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The time in the device locale's short style, e.g. "8:30 AM" or "08:30". */
fun LocalTime.formatShortTime(): String =
    format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
