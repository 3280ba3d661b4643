/*
 * Glide bitmap target for a recipient's image. After the base class sets the bitmap on the view,
 * the bitmap is also passed to ChatMessageAdapter.setAvatarBitmap with the holder's adapter and
 * avatar image.
 */
package app.ui.handlers;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class AvatarImageTarget extends BitmapImageViewTarget {
    public final ChatMessageAdapter.RecipientMessageViewHolder holder;

    public AvatarImageTarget(ChatMessageAdapter.RecipientMessageViewHolder holder, ImageView view) {
        super(view);
        this.holder = holder;
    }

    @Override
    public final void setResource(Bitmap bitmap) {
        // The base call must run first so the view shows the bitmap before the adapter receives
        // it.
        super.setResource(bitmap);
        ChatMessageAdapter.RecipientMessageViewHolder holder = this.holder;
        ChatMessageAdapter.setAvatarBitmap(holder.adapter, holder.avatarImage, bitmap);
    }
}
