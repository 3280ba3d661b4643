// Generated-style view binding for layout/item_new_feature_patient_dashboard_widget.xml
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.torravel.ikarian.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the new feature card: title, subtitle, icon and the dismiss button.
 */
public final class NewFeatureBinding implements ViewBinding {
  /**
   * Card that forms the layout root; getRoot returns it typed as MaterialCardView.
   */
  private final MaterialCardView rootView;

  public final TextView title;

  public final TextView subtitle;

  public final ImageView icon;

  /**
   * Button for dismissing the card; this class only exposes it, without attaching a click
   * listener.
   */
  public final MaterialButton dismiss;

  /**
   * Private, so instances come only from bind, which ensures all four views are non-null.
   */
  private NewFeatureBinding(MaterialCardView rootView, TextView title, TextView subtitle, ImageView icon, MaterialButton dismiss) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.dismiss = dismiss;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static NewFeatureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only provides layout params during inflation; addView attaches the
   * card afterward if requested, which needs a non-null parent.
   */
  public static NewFeatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_feature_patient_dashboard_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up title, subtitle, icon and dismiss in that order; a missing view stops the search and
   * is reported by its resource name.
   */
  public static NewFeatureBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.item_new_feature_patient_dashboard_widget_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.item_new_feature_patient_dashboard_widget_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.item_new_feature_patient_dashboard_widget_icon;
      // The icon must be an ImageView or subclass; another view type with this id throws
      // ClassCastException here.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_new_feature_patient_dashboard_widget_dismiss;
      MaterialButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView last, so a wrong root type surfaces only after all
      // children were found.
      return new NewFeatureBinding((MaterialCardView) rootView, title, subtitle, icon, dismiss);
    }
    // Example: with the subtitle absent, id equals
    // R.id.item_new_feature_patient_dashboard_widget_subtitle, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
