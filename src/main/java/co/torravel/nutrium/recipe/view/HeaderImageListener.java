package co.torravel.nutrium.recipe.view;

import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import com.bumptech.glide.Glide;

/**
 * Ends the fade-out of RecipeActivity's header image: loads the recipe image URL into it and fades
 * it back in to the alpha it had.
 */
public final class HeaderImageListener implements ViewPropertyAnimatorListener {
    public final ImageView imageView;
    public final String imageUrl;
    public final float alpha;

    public HeaderImageListener(ImageView imageView, String imageUrl, float alpha) {
        this.imageView = imageView;
        this.imageUrl = imageUrl;
        this.alpha = alpha;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        Glide.with(imageView.getContext()).load(imageUrl).centerCrop().into(imageView);
        ViewCompat.animate(imageView).alpha(alpha).setDuration(40L).setListener(null);
    }

    @Override
    public void onAnimationCancel(View view) {
        imageView.setAlpha(alpha);
    }
}
