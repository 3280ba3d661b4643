package app.physicalactivity2;

import androidx.core.util.Pair;

import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;

import activitylog.PhysicalActivityLog;
import utility.DateTimeUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

/**
 * Fills the record form from a loaded log, given a pair of (weight unit, energy unit) and the log.
 */
public final class RecordLoadConsumer implements Consumer<Pair<PhysicalActivityLog, PhysicalActivity>> {
    public final PhysicalActivityRecordViewModel viewModel;
    public final boolean restoring;

    public RecordLoadConsumer(PhysicalActivityRecordViewModel viewModel, boolean restoring) {
        this.viewModel = viewModel;
        this.restoring = restoring;
    }

    /**
     * Fills the form from a stored log and its activity. When restoring (the form survived a
     * configuration change) the typed date is kept.
     */
    @Override
    public final void accept(Pair<PhysicalActivityLog, PhysicalActivity> pair) {
        PhysicalActivityRecordViewModel viewModel = this.viewModel;
        boolean restoring = this.restoring;
        Objects.requireNonNull(viewModel);
        PhysicalActivityLog log = pair.first;
        viewModel.log = log;
        viewModel.setActivity(pair.second);
        PhysicalActivityRecordViewModel.InputState recordState = viewModel.inputState;
        // when restoring, the log and date already shown are kept
        if (!restoring) {
            recordState.setDate(DateTimeUtils.toLocalDateTime(log.date));
        }
        recordState.setCount(log.durationMinutes, false);
        // Distance is stored in meters; 5000 m shows as 5 when the distance unit is kilometers.
        Integer distance = log.distanceMeters;
        recordState.setValue(distance == null ? null : distance / 1000f);
        Integer calories = log.energyKcal;
        if (calories != null) {
            recordState.setEnergy(calories.intValue());
        }
        recordState.refresh();
        recordState.notifyChange();
    }
}
