/*
 * Supplies list rows for appointments, each showing the start date, a status colour bar and a
 * status text, and a click on a row passes its appointment to the hosting AppointmentsActivity
 * through AppointmentClickListener. Rows are inflated once and refilled each time they are reused.
 * The date text's original colours are kept in its view tag, so a reused row can switch back from
 * the gray used for past appointments.
 */
package app.appointment.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.appointment.Appointment;
import app.appointment.AppointmentDisplay;
import co.torravel.ikarian.R;
import co.torravel.nutrium.patient.Patient;
import androidx.core.content.ContextCompat;
import util.ConstantsHolder;

import java.util.Date;
import java.util.List;

public final class AppointmentAdapter extends ArrayAdapter<Appointment> {

    public AppointmentAdapter(Context context, List<Appointment> appointments) {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default view creation.
        super(context, 0, appointments);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are inflated only once; a recycled convertView is filled in again for each
        // position so it shows the data and click listener of the current item.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.card_appointment_component, parent, false);
            TextView tvDefault = convertView.findViewById(R.id.card_appointment_component_tv_date);
            // The date view's original colours are saved in its tag once, when the row is
            // inflated. The future-date branch below reads them back, so a recycled row that was
            // grayed for a past appointment gets its normal colour again.
            tvDefault.setTag(tvDefault.getTextColors());
        }

        TextView tvAppointmentDate = convertView.findViewById(R.id.card_appointment_component_tv_date);
        TextView tvStatus = convertView.findViewById(R.id.card_appointment_component_tv_status);

        View vHighlighter = convertView.findViewById(R.id.card_appointment_component_v_highlighter);

        Appointment item = getItem(position);

        AppointmentDisplay appointmentDisplay = new AppointmentDisplay(this.getContext(), item);
        convertView.setOnClickListener(new AppointmentClickListener(item));

        Date date = new Date();
        // Appointments whose begin date is before the current moment are grayed, and later ones
        // get the saved colours back. Both branches must set a colour because the view may be
        // recycled from another position.
        if (item.beginDate.before(date)) {
            tvAppointmentDate.setTextColor(ContextCompat.getColor(this.getContext(), R.color.gray_90));
        } else {
            tvAppointmentDate.setTextColor((ColorStateList) tvAppointmentDate.getTag());
        }

        vHighlighter.setBackgroundColor(appointmentDisplay.getStatusColor());
        tvAppointmentDate.setText(ConstantsHolder.INSTANCE.formatDate(appointmentDisplay.context, appointmentDisplay.appointment.beginDate,true,false));

        tvStatus.setText(appointmentDisplay.getStatusText());


        Patient patient = Patient.fromContext(convertView.getContext());

        // The status text is hidden when the patient setting is off and made visible otherwise,
        // since a recycled row may still be in the hidden state.
        if(!patient.changeAppointmentStatusEnabled){
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * A single row layout is used, so every recycled view has the same structure.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }
}
