/*
 * Abstract data binding for a row layout with an icon, an avatar and title, subtitle and time
 * texts, inflated from the item_measurement layout. Static inflate and bind helpers build
 * instances through the data binding library. Concrete subclasses implement setItem to push a
 * MessageAdapter.MessageViewHolder into the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import adapters.MessageAdapter;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AppointmentItemBinding extends ViewDataBinding {
  /**
   * Always 0, assigned in the static block below.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Holds the view holder last passed to setItem and is null until then.
   */
  @Bindable
  public MessageAdapter.MessageViewHolder mItem;

  static {
    DEFAULT_VALUE = 0;
  }

  public AppointmentItemBinding(Object _bindingComponent, View _root,
       AppCompatImageView iconImage,
      ShapeableImageView avatarImage, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView timeText) {
    // The 0 tells the base class that this binding observes no local fields.
    super(_bindingComponent, _root, 0);

    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  public abstract void setItem(@Nullable MessageAdapter.MessageViewHolder item);

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated row is added
     * to root or root only supplies layout parameters.
     */
    public static AppointmentItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppointmentItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<AppointmentItemBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_measurement, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    public static AppointmentItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppointmentItemBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<AppointmentItemBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_measurement, null, false, component);
    }

    /**
     * Wraps an already inflated item_measurement view with the default component instead of
     * inflating a new one.
     */
    public static AppointmentItemBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppointmentItemBinding bind(android.view.View view, Object component) {
        return (AppointmentItemBinding) bind(component, view, co.torravel.ikarian.R.layout.item_measurement);
    }
}
