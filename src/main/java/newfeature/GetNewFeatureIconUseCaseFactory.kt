package newfeature

/**
 * Builds the icon of the dashboard's new-feature widget for a feature key: useCases maps each
 * feature key to what gives its icon (the Dagger map the injection hands over).
 */
open class GetNewFeatureIconUseCaseFactory(@JvmField val useCases: Map<*, *>) {
    /** What gives the icon of the feature with this key; null when the feature has none. */
    fun forFeature(key: Any?): Any? = useCases[key]
}
