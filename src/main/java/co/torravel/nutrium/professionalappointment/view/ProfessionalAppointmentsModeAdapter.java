/*
 * Single-row adapter for the card with the previous/next toggle group that heads the appointments
 * list. onCreateViewHolder checks that the next button, the previous button and the toggle group
 * are all present, in that order, before it builds the binding. The holder registers a
 * ModeToggleListener on the toggle group once, when it is created. onBindViewHolder does nothing
 * because the card has no per-position data.
 */
package co.torravel.nutrium.professionalappointment.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.appointments.bindings.ModeToggleListener;
import app.databinding.CardWithToggleGroup;

import co.torravel.ikarian.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

import android.view.LayoutInflater;

public final class ProfessionalAppointmentsModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final ProfessionalAppointmentsModeListener listener;

  public ProfessionalAppointmentsModeAdapter(ProfessionalAppointmentsModeListener listener) {
    this.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_professional_appointments_mode, parent, false);
    // Every required child must be present before the binding is built
    int missingId = R.id.item_professional_appointments_mode_b_next;
    if ((MaterialButton) ViewBindings.findChildViewById(view, R.id.item_professional_appointments_mode_b_next) != null) {
      missingId = R.id.item_professional_appointments_mode_b_previous;
      if ((MaterialButton) ViewBindings.findChildViewById(view, R.id.item_professional_appointments_mode_b_previous) != null) {
        missingId = R.id.item_professional_appointments_mode_mbtg_actions;
        MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(view,
            R.id.item_professional_appointments_mode_mbtg_actions);
        if (toggleGroup != null) {
          // The root view must be a MaterialCardView; any other root throws ClassCastException.
          MaterialCardView card = (MaterialCardView) view;
          CardWithToggleGroup binding = new CardWithToggleGroup(card, toggleGroup);
          return new ModeViewHolder(binding);
        }
      }
    }
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
  }

  @Override
  public int getItemCount() {
    // Always exactly one row, the toggle card.
    return 1;
  }

  public final class ModeViewHolder extends RecyclerView.ViewHolder {
    /** The adapter this holder belongs to; its listener hears the mode changes. */
    public final ProfessionalAppointmentsModeAdapter outer = ProfessionalAppointmentsModeAdapter.this;


    public ModeViewHolder(CardWithToggleGroup binding) {
      super(binding.card);
      // Registered once per holder. With a single row, a single listener normally exists.
      binding.toggleGroup.addOnButtonCheckedListener(new ModeToggleListener(this));
    }
  }

  public interface ProfessionalAppointmentsModeListener {
    /** Called when the previous/next toggle switches, before the new mode is posted. */
    void onModeChanged();
  }
}
