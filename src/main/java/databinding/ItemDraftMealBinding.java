// Generated-style view binding for layout/item_draft_meal.xml
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.torravel.ikarian.R;

/**
 * Binding of one draft meal row: bind finds eight views under a LinearLayout root and throws a
 * NullPointerException naming the first id it cannot find.
 */
public final class ItemDraftMealBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A LinearLayout of its own, distinct from the root that getRoot returns.
   */
  public final LinearLayout itemDraftMealContainer;
  /**
   * The header, content and see-more-info views are bound as plain View, so they may be of any
   * view type in the layout and need a cast for anything beyond View.
   */
  public final View itemDraftMealHeader;
  public final TextView itemDraftMealTitle;
  public final TextView itemDraftMealDescription;
  public final ImageView itemDraftMealExpand;
  public final View itemDraftMealContent;
  public final View itemDraftMealSeeMoreInfo;
  /**
   * The nested list of the row; this binding sets neither its adapter nor its layout manager.
   */
  public final RecyclerView itemDraftMealList;

  /**
   * Public constructor, so a binding can be built from views directly, and then nothing checks
   * them for null.
   */
  public ItemDraftMealBinding(LinearLayout rootView, LinearLayout itemDraftMealContainer, View itemDraftMealHeader, TextView itemDraftMealTitle, TextView itemDraftMealDescription, ImageView itemDraftMealExpand, View itemDraftMealContent, View itemDraftMealSeeMoreInfo, RecyclerView itemDraftMealList) {
    this.rootView = rootView;
    this.itemDraftMealContainer = itemDraftMealContainer;
    this.itemDraftMealHeader = itemDraftMealHeader;
    this.itemDraftMealTitle = itemDraftMealTitle;
    this.itemDraftMealDescription = itemDraftMealDescription;
    this.itemDraftMealExpand = itemDraftMealExpand;
    this.itemDraftMealContent = itemDraftMealContent;
    this.itemDraftMealSeeMoreInfo = itemDraftMealSeeMoreInfo;
    this.itemDraftMealList = itemDraftMealList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDraftMealBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false and adding the root by hand keeps bind working on the row's own
   * root; with attachToParent true the parent must not be null, or addView throws.
   */
  public static ItemDraftMealBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_draft_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, so when several views are absent the error
   * names the earliest one in that order.
   */
  public static ItemDraftMealBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.item_draft_meal_container;
      LinearLayout itemDraftMealContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDraftMealContainer == null) {
        break missingId;
      }

      id = R.id.item_draft_meal_header;
      View itemDraftMealHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemDraftMealHeader == null) {
        break missingId;
      }

      id = R.id.item_draft_meal_title;
      TextView itemDraftMealTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDraftMealTitle == null) {
        break missingId;
      }

      id = R.id.item_draft_meal_description;
      TextView itemDraftMealDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDraftMealDescription == null) {
        break missingId;
      }

      // Example: if only item_draft_meal_expand is absent, the first four lookups pass, id is set
      // to that id, and the null result breaks out so the thrown message ends with its resource
      // name.
      id = R.id.item_draft_meal_expand;
      ImageView itemDraftMealExpand = ViewBindings.findChildViewById(rootView, id);
      if (itemDraftMealExpand == null) {
        break missingId;
      }

      id = R.id.item_draft_meal_content;
      View itemDraftMealContent = ViewBindings.findChildViewById(rootView, id);
      if (itemDraftMealContent == null) {
        break missingId;
      }

      id = R.id.item_draft_meal_see_more_info;
      View itemDraftMealSeeMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemDraftMealSeeMoreInfo == null) {
        break missingId;
      }

      id = R.id.item_draft_meal_list;
      RecyclerView itemDraftMealList = ViewBindings.findChildViewById(rootView, id);
      if (itemDraftMealList == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, which throws ClassCastException if the row layout's
      // root is of another type.
      return new ItemDraftMealBinding((LinearLayout) rootView, itemDraftMealContainer, itemDraftMealHeader, itemDraftMealTitle, itemDraftMealDescription, itemDraftMealExpand, itemDraftMealContent, itemDraftMealSeeMoreInfo, itemDraftMealList);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
