// Generated-style view binding for layout/fragment_product_prescription_tabs.xml
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.torravel.ikarian.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the tab strip and the pager of the fragment_product_prescription_tabs layout; instances
 * come from bind, either directly or through inflate.
 */
public final class ProductPrescriptionTabsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TabLayout tabs;
  public final ViewPager2 pager;

  public ProductPrescriptionTabsBinding(LinearLayout rootView, TabLayout tabs, ViewPager2 pager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProductPrescriptionTabsBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is returned unattached, and no layout parameters from a parent are
    // applied to it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false to the inflater and adds the root by hand afterwards, so a true
   * attachToParent with a null parent fails on addView.
   */
  public static ProductPrescriptionTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_prescription_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductPrescriptionTabsBinding bind(View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out leaves id naming the first view not found;
    // tabs is checked before pager.
    missingId: {
      id = R.id.fragment_product_prescription_tabs_tl_tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      id = R.id.fragment_product_prescription_tabs_vp_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ProductPrescriptionTabsBinding((LinearLayout) rootView, tabs, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
