package newfeature

/**
 * Builds the subtitle of the dashboard's new-feature widget for a feature key: useCases maps each
 * feature key to what gives its subtitle (the Dagger map the injection hands over).
 */
open class GetNewFeatureSubtitleUseCaseFactory(@JvmField val useCases: Map<*, *>) {
    /** What gives the subtitle of the feature with this key; null when the feature has none. */
    fun forFeature(key: Any?): Any? = useCases[key]
}
