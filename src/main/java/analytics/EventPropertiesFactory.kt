@file:JvmName("EventPropertiesFactory")

package analytics

/**
 * The event properties of a dashboard card's analytics event, named as the cards give them: the
 * category is the dashboard's, the label the card (widgetType / feature), the source the screen
 * (screen / widget). category/label/source name them directly.
 */
fun EventPropertiesWithoutValue(
    category: String = "dashboard",
    label: String? = null,
    source: String? = null,
    widgetType: String? = null,
    screen: String? = null,
    feature: String? = null,
    widget: String? = null,
): EventPropertiesWithoutValue =
    EventPropertiesWithoutValue(category, widgetType ?: feature ?: label, screen ?: widget ?: source)
