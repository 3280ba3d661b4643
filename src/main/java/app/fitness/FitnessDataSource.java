package app.fitness;

import activitylog.PhysicalActivityLog;
import summary.DateRangeSummary;
import co.torravel.nutrium.enums.FitnessDataType;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.time.LocalDateTime;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Contract for a fitness data backend; results are delivered through Single or Completable
 * rather than returned directly.
 */
public interface FitnessDataSource {

  /** Ends the fitness account's grant (sign-out of the fitness scopes). */
  Completable getSignInClient();

  GoogleSignInOptions getSignInOptions();

  Single<Boolean> isConnected();

  /** The automatic (imported) logs of today. */
  Single<List<PhysicalActivityLog>> getFoodLogs();

  Single<Double> getDailyValue(FitnessDataType type);

  /** The total of a type between two moments. */
  Single<Double> getRangeValue(FitnessDataType type, LocalDateTime from, LocalDateTime to);

  /**
   * The refresh flag selects whether a cached summary may be reused, going by its name and the
   * boolean it takes.
   */
  Single<DateRangeSummary> getSummary(boolean refresh);

  Single<DateRangeSummary> getSessions(LocalDateTime from, LocalDateTime to);
  Single<Double> getLatestValue(FitnessDataType type);

  /** Imports the fitness application's activities as automatic logs; the ones imported now. */
  Single<List<PhysicalActivityLog>> fetch(boolean force);

  /** Imports the activities recorded since the last import, as automatic logs (fetch without forcing). */
  default Single<List<PhysicalActivityLog>> importActivities() {
    return fetch(false);
  }

  /** The patient's daily steps goal. */
  Single<Integer> patientStepsGoal(String patientId);
}
