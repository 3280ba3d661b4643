/*
 * Holds direct references to the views of a recipe detail screen: title and nutrient text views,
 * several shapeable images and a circular loading indicator. It finds no views and binds no data
 * of its own. A caller looks up each view and passes it to the constructor, which stores it in the
 * final field of the same name, after which the references never change.
 */
package app.databinding;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Not a ViewDataBinding, so nothing here tracks changes or rebinds; whoever holds this object
 * updates the views directly.
 */
public final class RecipeDetailBinding {

    public final TextView titleText;

    public final ShapeableImageView heroImage;

    public final TextView subtitleText;

    public final TextView caloriesText;

    public final ShapeableImageView thumbnailImage;

    public final TextView proteinText;

    public final TextView carbsText;

    public final ShapeableImageView iconImage;

    public final TextView fatText;

    public final TextView fiberText;

    public final ShapeableImageView badgeImage;

    public final TextView servingText;

    public final TextView priceText;

    public final ShapeableImageView avatarImage;

    public final TextView ratingText;

    public final TextView reviewText;

    public final CircularProgressIndicator loadingIndicator;

    public final ShapeableImageView photoImage;

    public final ShapeableImageView photoThumbImage;

    public final TextView nameText;

    public final TextView detailText;

    public final ShapeableImageView logoImage;

    public final TextView noteText;

    public final TextView footerText;

    public final ShapeableImageView actionImage;

    public final TextView actionText;

    public final TextView extraText;

    public final ShapeableImageView extraImage;

    public final TextView labelText;

    public final TextView valueText;

    public final ShapeableImageView trailImage;

    public final TextView statusText;

    public final TextView hintText;

    /**
     * Arguments are positional and many share a type, so swapping two TextViews or two
     * ShapeableImageViews compiles and silently wires the wrong view; keep the callers' argument
     * order matched to this list.
     */
    public RecipeDetailBinding(
            NestedScrollView rootView,
            TextView titleText,
            ShapeableImageView heroImage,
            TextView subtitleText,
            TextView caloriesText,
            ShapeableImageView thumbnailImage,
            TextView proteinText,
            TextView carbsText,
            ShapeableImageView iconImage,
            TextView fatText,
            TextView fiberText,
            MaterialButton photoAddButton,
            ShapeableImageView badgeImage,
            TextView servingText,
            TextView priceText,
            ShapeableImageView avatarImage,
            TextView ratingText,
            TextView reviewText,
            CircularProgressIndicator loadingIndicator,
            ShapeableImageView photoImage,
            ShapeableImageView placeholderImage,
            ShapeableImageView photoThumbImage,
            TextView nameText,
            TextView detailText,
            ShapeableImageView logoImage,
            TextView noteText,
            TextView footerText,
            ShapeableImageView actionImage,
            TextView actionText,
            TextView extraText,
            ShapeableImageView extraImage,
            TextView labelText,
            TextView valueText,
            ShapeableImageView trailImage,
            TextView statusText,
            TextView hintText
    ) {
        // No argument is checked, so a null passed in is stored and only fails when that field is
        // later used.
        this.titleText = titleText;
        this.heroImage = heroImage;
        this.subtitleText = subtitleText;
        this.caloriesText = caloriesText;
        this.thumbnailImage = thumbnailImage;
        this.proteinText = proteinText;
        this.carbsText = carbsText;
        this.iconImage = iconImage;
        this.fatText = fatText;
        this.fiberText = fiberText;
        this.badgeImage = badgeImage;
        this.servingText = servingText;
        this.priceText = priceText;
        this.avatarImage = avatarImage;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.loadingIndicator = loadingIndicator;
        this.photoImage = photoImage;
        this.photoThumbImage = photoThumbImage;
        this.nameText = nameText;
        this.detailText = detailText;
        this.logoImage = logoImage;
        this.noteText = noteText;
        this.footerText = footerText;
        this.actionImage = actionImage;
        this.actionText = actionText;
        this.extraText = extraText;
        this.extraImage = extraImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.trailImage = trailImage;
        this.statusText = statusText;
        this.hintText = hintText;
    }
}
