/*
 * Shows a list of titled info fields with icons, one row per map entry. The key is the title, the
 * value's first string is the text, and the second string names the icon. Icons are built once in
 * the constructor and looked up by position, so they stay aligned with entries only as the list
 * was given.
 */
package patientinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.torravel.ikarian.R;

import com.mikepenz.iconics.view.IconicsImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mikepenz.iconics.IconicsDrawable;

public final class InfoFieldAdapter extends BaseAdapter {
    public Context context;
    public List<Map.Entry<String, List<String>>> entries;
    public ArrayList icons;

    public InfoFieldAdapter(Context context, List<Map.Entry<String, List<String>>> list) {
        this.context = context;
        this.entries = list;
        this.icons = new ArrayList();
        for (Map.Entry<String, List<String>> entry : list) {
            ArrayList arrayList = this.icons;
            // Each value list needs at least two strings; a shorter list throws
            // IndexOutOfBoundsException here or in getView.
            IconicsDrawable icon = new IconicsDrawable(this.context, entry.getValue().get(1));
            icon.colorRes(R.color.primary);
            icon.sizeRes(R.dimen.patient_info_field_icon_size);
            arrayList.add(icon);
        }
    }

    @Override
    public final Object getItem(int i) {
        // Rows are read from entries by position, not through getItem or getItemId.
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final int getCount() {
        return this.entries.size();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Map.Entry<String, List<String>> entry = this.entries.get(i);
        LayoutInflater from = LayoutInflater.from(this.context);
        // A new view is inflated only when none is recycled; title, text and icon are bound to
        // this position either way.
        if (view == null) {
            view = from.inflate(R.layout.info_field_with_icon, viewGroup, false);
        }
        TextView title = (TextView) view.findViewById(R.id.info_field_title);
        TextView text = (TextView) view.findViewById(R.id.info_field_text);
        ((IconicsImageView) view.findViewById(R.id.info_field_icon)).setIcon((IconicsDrawable) this.icons.get(i));
        title.setText(entry.getKey());
        // The text is the value's first string; the second string was used only for the icon.
        text.setText(entry.getValue().get(0));
        return view;
    }
}
