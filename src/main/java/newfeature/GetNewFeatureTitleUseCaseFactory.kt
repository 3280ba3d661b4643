package newfeature

/**
 * Builds the title of the dashboard's new-feature widget for a feature key: useCases maps each
 * feature key to what gives its title (the Dagger map the injection hands over).
 */
open class GetNewFeatureTitleUseCaseFactory(@JvmField val useCases: Map<*, *>) {
    /** What gives the title of the feature with this key; null when the feature has none. */
    fun forFeature(key: Any?): Any? = useCases[key]
}
