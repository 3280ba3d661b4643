/*
 * LinearLayout that stacks the rows of an AppointmentAdapter vertically. It builds each row once
 * from getView, with no recycled view and no parent.
 */
package co.torravel.nutrium.appointment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.appointment.ui.AppointmentAdapter;

public class AppointmentLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Each call appends rows after any children already added; nothing is removed first.
     */
    public void setAdapter(AppointmentAdapter adapter) {
        setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < adapter.getCount(); i++) {
            View viewAtPos = adapter.getView(i, null, null);
            addView(viewAtPos);
        }
    }

    public AppointmentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onClick(View view) {
    }

}
