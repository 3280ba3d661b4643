package app.work.runtime;

public final class WorkProgressUpdaterTags {
  static {
    // Runs once when the class is first initialized; the result is not kept.
    b4.k_2.e("WorkProgressUpdater");
  }
}
