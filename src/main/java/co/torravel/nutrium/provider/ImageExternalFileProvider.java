/*
 * Subclasses FileProvider without changes, so every behaviour comes from the androidx class.
 */
package co.torravel.nutrium.provider;

import androidx.core.content.FileProvider;

public class ImageExternalFileProvider extends FileProvider {
}
