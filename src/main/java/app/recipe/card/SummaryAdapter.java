/*
 * An ArrayAdapter over summary entries. Each map key becomes a description, each map value becomes
 * the displayed value, and units supplies the unit at the same index. getView fills the three text
 * views for one position, reusing convertView when there is one.
 */
package app.recipe.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.torravel.ikarian.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class SummaryAdapter extends ArrayAdapter<String> {
  public ArrayList descriptions;
  public ArrayList values;

  /**
   * Must have at least as many entries as the summaries map, or getView throws
   * IndexOutOfBoundsException.
   */
  public List<String> units;

  public SummaryAdapter(
      Context context,
      LinkedHashMap<String, String> summaries,
      List<String> units) {

    // The base adapter gets the values, so getCount equals the number of map entries. A
    // LinkedHashMap keeps insertion order, so the keys and values line up with units.
    super(context, R.layout.card_summary_element, new ArrayList(summaries.values()));
    this.descriptions = new ArrayList(summaries.keySet());
    this.values = new ArrayList(summaries.values());
    this.units = units;
  }

  @Override
  public int getViewTypeCount() {

    return super.getViewTypeCount();
  }

  @Override
  public View getView(int pos, View convertView, ViewGroup parent) {
    View customView;
    if (convertView == null) {
      customView = LayoutInflater.from(this.getContext())
          .inflate(R.layout.card_summary_element, parent, false);
    } else {
      customView = convertView;
    }
    final LinearLayout bottomContainer =
        (LinearLayout) customView.findViewById(R.id.card_summary_element_ll_base);

    // A zero width with weight 1 makes every element take an equal share of the row's width inside
    // a horizontal LinearLayout.
    final LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
    params.weight = 1;

    bottomContainer.setLayoutParams(params);

    TextView descriptionView =
        (TextView) customView.findViewById(R.id.card_summary_element_tv_description);

    TextView valueView = (TextView) customView.findViewById(R.id.card_summary_element_tv_value);

    TextView unitView = (TextView) customView.findViewById(R.id.card_summary_element_tv_unit);

    valueView.setText((CharSequence) this.values.get(pos));
    descriptionView.setText((CharSequence) this.descriptions.get(pos));
    unitView.setText(this.units.get(pos));

    return customView;
  }
}
