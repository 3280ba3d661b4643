/*
 * Click handler whose kind picks between two unrelated list rows. Kind 0 opens the patient screen
 * for a patient card, and any other kind handles a quick-access physical-activity entry. For that
 * entry it either returns the activity name to the search screen or opens the record screen for
 * the stored log. Both holder and item are cast to the types their kind implies, so a mismatched
 * pair throws ClassCastException on click.
 */
package patientlist;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import activitylog.PhysicalActivityLogItem;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.view.PatientActivity;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesSearchActivity;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;
import app.avatardialog.PatientsFragment;
import app.physicalactivity.ui.QuickAccessAdapter;

/**
* Handles clicks on item views.
*/
public final class ItemClickListener implements View.OnClickListener {
	public final int kind;
	public final RecyclerView.ViewHolder holder;
	public final Object item;
	@Override
	public final void onClick(View view) {
		// The default branch is written first, but any kind other than 0 reaches it, while 0 goes
		// to its own case.
		switch (kind) {
			default:
				QuickAccessAdapter.ActivityViewHolder viewHolderQuickAccess = (QuickAccessAdapter.ActivityViewHolder) holder;
				PhysicalActivityLogItem log = (PhysicalActivityLogItem)item;

				// When the adapter was opened from search, the activity name goes back to the
				// search screen as its result instead of starting a new screen.
				if (viewHolderQuickAccess.adapter.fromSearch) {
					((PhysicalActivitiesSearchActivity) viewHolderQuickAccess.adapter.context).finishWithResult(log.log.getActivity().name,null);
				} else {
					Intent intent = new Intent (view.getContext(), PhysicalActivityRecordActivity.class);
					// CLEAR_TOP reuses an existing record screen in the back stack rather than
					// stacking another one on top.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("parcelable.physical_act_log.id", log.log.id); //Send quick access log id
					intent.putExtra("physical_activity_record.extra.log_from_search",true); //Mark the record as opened from search
					view.getContext().startActivity(intent);
				}
				break;
			case 0:
				PatientAdapter.PatientViewHolder viewHolderPatient = (PatientAdapter.PatientViewHolder) holder;
				Patient patient = (Patient)item;
				PatientAdapter.PatientListener listener = viewHolderPatient.getAdapter().listener;
				Long patientId = patient.id;
				PatientsFragment fragment = (PatientsFragment) listener;
				// The flag is cleared before the screen starts, so further taps do nothing until
				// something sets it back; this stops double taps from opening two patient screens.
				if (fragment.clickEnabled) {
					fragment.clickEnabled = false;
					Intent intent = new Intent(fragment.getContext(), PatientActivity.class);
					intent.putExtra("patient_activity.extra_patient_id", patientId);
					fragment.startActivity(intent);
				}
				break;
			}
		}

	/**
	* Constructor.
	*
	* @param viewHolder	The view holder object.
	* @param item			The Patient or PhysicalActivityLogEntry object to be shown.
	* @param kind			0 for Patient, any other value for QuickAccess
	*/
	public ItemClickListener(RecyclerView.ViewHolder viewHolder, Object item, int kind) {
		// Kind, holder and item must agree: 0 needs a PatientViewHolder with a Patient, any other
		// value a quick-access holder with a log item.
		this.kind = kind;
		this.holder = viewHolder;
		this.item = item;
	}
}
