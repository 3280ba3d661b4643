/*
 * Defines the fixed meal notification time choices. Each pairs a persisted position with a delay
 * in milliseconds and a string resource for its label. fromPosition maps a stored position back to
 * its choice.
 */
package app.calretra

import co.torravel.ikarian.R
import java.util.concurrent.TimeUnit

enum class CalreTraTime(
    @JvmField val position: Int,
    @JvmField val delayMillis: Long,
    @JvmField val labelResId: Int
) {
    AT_MEAL_TIME(
        0,
        0,
        R.string.preference_meal_notification_time_option_0
    ),
    FIVE_MINUTES_BEFORE(
        1,
        TimeUnit.MINUTES.toMillis(5),
        R.string.preference_meal_notification_time_option_1
    ),
    TEN_MINUTES_BEFORE(
        2,
        TimeUnit.MINUTES.toMillis(10),
        R.string.preference_meal_notification_time_option_2
    ),
    FIFTEEN_MINUTES_BEFORE(
        3,
        TimeUnit.MINUTES.toMillis(15),
        R.string.preference_meal_notification_time_option_3
    ),
    THIRTY_MINUTES_BEFORE(
        4,
        TimeUnit.MINUTES.toMillis(30),
        R.string.preference_meal_notification_time_option_4
    );

    companion object Lookup {
        @JvmField
        val LOOKUP = Lookup

        /**
         * Scans the five entries linearly and returns null for an unknown position such as 5 or
         * -1.
         */
        fun fromPosition(pos: Int): CalreTraTime? {
            return values().firstOrNull { it.position == pos }
        }
    }
}
