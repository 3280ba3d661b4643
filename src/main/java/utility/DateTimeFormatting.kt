package utility

import android.content.Context
import java.time.LocalDateTime

/**
 * Kotlin forms of the DateTimeUtils formatters, for callers that use them as extensions.
 */
fun LocalDateTime.formatDateTimeWithAt(context: Context): String =
    DateTimeUtils.formatDateTimeWithAt(this, context)

fun LocalDateTime.formatDateOrTime(context: Context): String =
    DateTimeUtils.formatDateOrTime(this, context)
