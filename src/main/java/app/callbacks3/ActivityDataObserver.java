/*
 * A LiveData observer whose kind, fixed at construction, picks one of three reactions to a changed
 * value, each acting on the stored target. Kind 0 treats the target as a PatientDashboardViewModel
 * and rebuilds its menu from a new Patient once showMenu and isLoading both hold values. Kind 1
 * reloads fitness data for the selected data type over a Pair of LocalDateTime bounds. Any other
 * kind treats the target as a PhysicalActivitiesActivity and takes a Pair of LocalDate bounds: it
 * republishes them as a date range, then refreshes the goal card and the activity-log card for
 * that interval. The target's type must match the kind, or the first change throws
 * ClassCastException.
 */
package app.callbacks3;

import android.view.View;

import androidx.lifecycle.Observer;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel;
import co.torravel.nutrium.enums.FitnessDataType;
import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;
import app.physicalactivity.card.PhysicalActivityLogsCard;
import physicalactivity3.GoalsCard;
import activitygoal.GoalCardModel;
import app.activity2.PhysicalActivityGoal;
import activitylog.PhysicalActivityLog;
import logitems.LogItemMapper;
import pool.Pair;
import utility.DateTimeUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.Interval;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityDataObserver implements Observer {

    /** Selects which of the bodies in {@link #onChanged(Object)} is executed. */
    public final int kind;

    /**
     * The object each case casts to its own type; which type is required depends on kind, so the
     * pairing is checked only when a value arrives.
     */
    public final Object target;

    public ActivityDataObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                PatientDashboardViewModel patientDashboardViewModel = (PatientDashboardViewModel) obj2;
                Patient patient = (Patient) obj;
                Intrinsics.checkNotNullParameter(patientDashboardViewModel, "this$0");
                // All three values must be present: a null patient, or showMenu or isLoading not
                // yet set, makes this change a no-op.
                if (patient != null && patientDashboardViewModel.showMenu.getValue() != null && patientDashboardViewModel.isLoading.getValue() != null) {
                    Object value = patientDashboardViewModel.showMenu.getValue();
                    Intrinsics.checkNotNull(value);
                    boolean booleanValue2 = ((Boolean) value).booleanValue();
                    Object value2 = patientDashboardViewModel.isLoading.getValue();
                    Intrinsics.checkNotNull(value2);
                    patientDashboardViewModel.buildMenuItems(patient, booleanValue2, (Boolean) value2);
                    break;
                }
                break;
            case 1:
                FitnessDataViewModel fitnessDataViewModel = (FitnessDataViewModel) obj2;
                Pair pair = (Pair) obj;
                FitnessDataType value3 = fitnessDataViewModel.selectedDataType.getValue();
                // Nothing loads until both the range pair and the selected data type exist; a null
                // selection drops this change without retrying it.
                if (pair != null && value3 != null) {
                    fitnessDataViewModel.loadFitnessData(value3, (LocalDateTime) pair.first, (LocalDateTime) pair.second);
                    break;
                }
                break;
            default:
                PhysicalActivitiesActivity physicalActivitiesActivity = (PhysicalActivitiesActivity) obj2;
                Pair pair2 = (Pair) obj;
                FitnessDataViewModel fitnessDataViewModel2 = physicalActivitiesActivity.fitnessViewModel;
                Objects.requireNonNull(fitnessDataViewModel2);
                // The posted range runs from the first instant of the first day to the last
                // instant of the last day, so a pair (d1, d2) becomes d1 00:00 to d2
                // 23:59:59.999999999, with no capping at today.
                fitnessDataViewModel2.dateRange.postValue(new Pair(((LocalDate) pair2.first).atStartOfDay(), ((LocalDate) pair2.second).atTime(LocalTime.MAX)));
                DateTime dateTime = new DateTime(DateTimeUtils.toDate(((LocalDate) pair2.first).atStartOfDay()));
                // The range end is capped at today
                DateTime dateTime2 = new DateTime(DateTimeUtils.toDate((((LocalDate) pair2.second).isAfter(LocalDate.now()) ? LocalDate.now() : (LocalDate) pair2.second).atTime(LocalTime.MAX)));
                // If the first day lies after today, the capped end falls before the start; for a
                // range starting tomorrow the end is today 23:59:59.999 while the start is
                // tomorrow 00:00, so the end is replaced by the start. This gives a zero-length
                // interval, because Joda's Interval rejects an end before its start.
                Interval interval = new Interval(dateTime, dateTime2.isBefore(dateTime) ? dateTime : dateTime2);
                PhysicalActivityGoal physicalActivityGoal = PhysicalActivityGoal.findForInterval(physicalActivitiesActivity, interval);
                // The goal card is shown only when a goal exists for the interval and has at least
                // one entry; otherwise its view is hidden.
                if (physicalActivityGoal != null && ((ArrayList) physicalActivityGoal.getEntries()).size() > 0) {
                    GoalsCard goalsCard = new GoalsCard(physicalActivitiesActivity, new GoalCardModel(physicalActivitiesActivity, physicalActivityGoal), interval, PhysicalActivitiesActivity.cardIds.indexOf(GoalsCard.layoutGoal));
                    // An existing card is updated in place; setCard is used only when the view
                    // holds no card yet.
                    if (physicalActivitiesActivity.cardView.getCard() != null) {
                        physicalActivitiesActivity.cardView.updateCard(goalsCard);
                    } else {
                        physicalActivitiesActivity.cardView.setCard(goalsCard);
                    }
                    physicalActivitiesActivity.cardView.setVisibility(View.VISIBLE);
                } else {
                    physicalActivitiesActivity.cardView.setVisibility(View.GONE);
                }
                // Logs are read for the same capped interval and sorted by their natural order,
                // which needs the log type to be Comparable.
                List list = PhysicalActivityLog.findInInterval(((Application) physicalActivitiesActivity.getApplicationContext()).getDatabase(), interval);
                Collections.sort(list);
                // The card's position is its layout's index in cardIds, which is -1 if that layout
                // is not listed; unlike the goal card, this card's visibility is never changed, so
                // an empty list still replaces the card.
                PhysicalActivityLogsCard physicalActivityLogsCard = new PhysicalActivityLogsCard(physicalActivitiesActivity, physicalActivitiesActivity, LogItemMapper.toItems(physicalActivitiesActivity, list), PhysicalActivitiesActivity.cardIds.indexOf(R.layout.card_physical_activity_logs));
                if (physicalActivitiesActivity.logCardView.getCard() != null) {
                    physicalActivitiesActivity.logCardView.updateCard(physicalActivityLogsCard);
                } else {
                    physicalActivitiesActivity.logCardView.setCard(physicalActivityLogsCard);
                }
                break;
        }
    }
}
