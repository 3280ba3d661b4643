package co.torravel.nutrium.fooddiarymealcomponent.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Measure spinner of the component editor: the measure title shows once a measure is picked
 * (position 0 is the placeholder); a change of measure changes the answer.
 */
public final class MeasureSelectedListener implements AdapterView.OnItemSelectedListener {
    public final EditPrivaVexBelteDorActivity activity;
    public final TextView measureText;
    private int lastPosition = -1;

    public MeasureSelectedListener(EditPrivaVexBelteDorActivity activity, TextView measureText) {
        this.activity = activity;
        this.measureText = measureText;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        measureText.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        if (lastPosition != -1 && lastPosition != position && activity.food != null) {
            activity.foodChanged = true;
        }
        lastPosition = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        measureText.setVisibility(View.INVISIBLE);
    }
}
