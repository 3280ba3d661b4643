/*
 * Vertical LinearLayout that shows each row of an InfoFieldAdapter as a child view.
 */
package co.torravel.nutrium.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import patientinfo.InfoFieldAdapter;

public class ProfileFieldsLayout extends LinearLayout implements View.OnClickListener {


  public ProfileFieldsLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void onClick(View v) {
  }

  /**
   * Old children are removed first, so repeated calls replace the rows instead of appending to
   * them. Null is passed for convertView and parent, so the adapter is given no view to reuse.
   */
  public void setAdapter(InfoFieldAdapter adapter) {
    removeAllViews();
    setOrientation(VERTICAL);
    for (int i = 0; i < adapter.getCount(); i++) {
      addView(adapter.getView(i, null, null));
    }
  }
}
