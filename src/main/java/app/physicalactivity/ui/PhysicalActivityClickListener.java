/*
 * Click handler shared by two screens and chosen by kind. Kind 0 opens the activity search from
 * the activities screen, and any other kind sets the record screen's time to the current minute.
 * The target is held as a PatientLoadingActivity and cast to the screen its kind expects, so a
 * mismatched pair fails with ClassCastException on click.
 */
package app.physicalactivity.ui;

import android.content.Intent;
import android.view.View;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesSearchActivity;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;
import app.patient.dashboard.PatientLoadingActivity;
import app.event.Event;
import utility.DateTimeUtils;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import java.util.List;
import java.util.Objects;

public final class PhysicalActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final PatientLoadingActivity target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PhysicalActivitiesActivity physicalActivitiesActivity = (PhysicalActivitiesActivity) this.target;
                List<Integer> list = PhysicalActivitiesActivity.cardIds;
                Objects.requireNonNull(physicalActivitiesActivity);
                Intent intent = new Intent(physicalActivitiesActivity, PhysicalActivitiesSearchActivity.class).putExtra("param_source", "patient_physical_activity");
                // NO_HISTORY keeps the search screen out of the back stack once the user leaves
                // it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                physicalActivitiesActivity.startActivity(intent);
                return;
            default:
                ((PhysicalActivityRecordActivity) this.target).viewModel.timeLiveData.postValue(new Event<>(DateTimeUtils.toUtcEpochMillis(LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES))));
                return;
        }
    }

    public PhysicalActivityClickListener(PatientLoadingActivity patientLoadingActivity, int i) {
        this.kind = i;
        this.target = patientLoadingActivity;
    }
}
