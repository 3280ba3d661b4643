package newfeature

import android.content.Context

/** Builds the subtitle of the dashboard's new-feature widget for a feature key. */
class GetNewFeatureSubtitleUseCaseFactory(private val context: Context)
