package app.dashboard

import co.torravel.ikarian.R

/**
 * Size of a dashboard card icon; the Java builders of the widget states pass it as a plain int.
 */
typealias IconSize = Int

const val ICON_SIZE_SMALL: IconSize = 0
const val ICON_SIZE_MEDIUM: IconSize = 1
const val ICON_SIZE_LARGE: IconSize = 2

/** The dimension that a card icon of this size is drawn with, in width and height. */
fun IconSize.dimenForIconSize(): Int =
    when (this) {
        ICON_SIZE_SMALL -> R.dimen.patient_dashboard_widget_icon_size_small
        ICON_SIZE_LARGE -> R.dimen.patient_dashboard_widget_icon_size_large
        else -> R.dimen.patient_dashboard_widget_icon_size_medium
    }
