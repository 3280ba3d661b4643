@file:JvmName("ThemeColors")

package app.theming

import android.view.View
import com.google.android.material.color.MaterialColors

/**
 * The color that the theme of this view's context gives to the attribute (for example
 * colorPrimary); fails when the theme does not define it.
 */
fun View.resolveThemeColor(attr: Int): Int = MaterialColors.getColor(this, attr)

/** Java callers' form of [resolveThemeColor]. */
fun resolveColor(view: View, attr: Int): Int = view.resolveThemeColor(attr)
