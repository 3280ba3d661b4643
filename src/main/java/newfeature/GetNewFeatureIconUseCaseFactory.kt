package newfeature

import android.content.Context

/** Builds the icon of the dashboard's new-feature widget for a feature key. */
class GetNewFeatureIconUseCaseFactory(private val context: Context)
