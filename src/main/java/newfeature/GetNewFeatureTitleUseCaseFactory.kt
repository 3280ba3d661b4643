package newfeature

import android.content.Context

/** Builds the title of the dashboard's new-feature widget for a feature key. */
class GetNewFeatureTitleUseCaseFactory(private val context: Context)
