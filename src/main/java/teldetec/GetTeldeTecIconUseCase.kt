package teldetec

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import professional.Professional

/**
 * The professional's stored avatar as a round drawable for the TeldeTec dialog; null when no
 * avatar is stored or it can't be decoded.
 */
class GetTeldeTecIconUseCase(
    private val context: Context,
) {
    operator fun invoke(professional: Professional): Drawable? {
        val bytes = professional.avatarBytes ?: return null
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        return RoundedBitmapDrawableFactory.create(context.resources, bitmap).apply {
            isCircular = true
        }
    }
}
