/*
 * Has no members, and loading the class only computes a prefixed tag.
 */
package app.work.runtime;

public final class WorkProgressUpdaterTags {
  static {
    androidx.work.Logger.tagWithPrefix("WorkProgressUpdater");
  }
}
