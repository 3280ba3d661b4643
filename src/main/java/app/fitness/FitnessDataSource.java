package app.fitness;

import app.activitylog.PhysicalActivityLog;
import app.core.DailySummary;
import summary.DateRangeSummary;
import co.torravel.nutrium.enums.FitnessDataType;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.time.LocalDateTime;

import java.util.List;

import app.reactive.AsyncAction;
import app.reactive.AsyncValue;

/**
 * Contract for a fitness data backend; results are delivered through AsyncValue or AsyncAction
 * rather than returned directly.
 */
public interface FitnessDataSource {

  AsyncAction getSignInClient();

  GoogleSignInOptions getSignInOptions();

  AsyncValue<Boolean> isConnected();

  AsyncValue<List<PhysicalActivityLog>> getFoodLogs();

  AsyncValue<Double> getDailyValue(FitnessDataType type);

  /**
   * The refresh flag selects whether a cached summary may be reused, going by its name and the
   * boolean it takes.
   */
  AsyncValue<DailySummary> getSummary(boolean refresh);

  AsyncValue<DateRangeSummary> getSessions(LocalDateTime from, LocalDateTime to);
  AsyncValue<Double> getLatestValue(FitnessDataType type);
}
