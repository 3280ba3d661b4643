package analytics;

import app.analytics.AnalyticsLogger;

import co.torravel.nutrium.enums.WaterIntake;

import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.core.Single;

import waterintake.WaterIntakeRepository;

/**
 * The water intake screen's analytics logger together with the one load the screen reports on:
 * the patient's current daily water goal.
 */
public final class AnalyticsManager {
    public final AnalyticsLogger logger;
    public final WaterIntakeRepository goals;

    public AnalyticsManager(AnalyticsLogger logger, WaterIntakeRepository goals) {
        this.logger = logger;
        this.goals = goals;
    }

    /** The current daily goal as a notification: OnNext with the goal, OnComplete when none is set. */
    public Single<Notification<WaterIntake>> fetch() {
        return goals.getCurrentIntake().materialize();
    }
}
