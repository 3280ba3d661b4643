/*
 * Decides, as an RxJava function, whether a newly emitted list of appointment notification
 * settings differs from the list captured at construction. It returns an already completed
 * Completable when nothing changed, or the owner repository's notification sync when something
 * did. Both lists are sorted with the same two-key comparator, so the order they arrive in does
 * not matter. They are then compared pairwise on unit of measure and time value. The old list and
 * the repository are fixed when the object is built; the new list is the apply argument.
 */
package app.appointments.provider;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import notificationsetting.AppointmentNotificationSetting;
import appointments.AppointmentNotificationSettingsRepository;

public final class AppointmentNotificationSettingsMapper implements io.reactivex.rxjava3.functions.Function {
  public final AppointmentNotificationSettingsRepository owner;

  /**
   * Settings as they were before the change; each emitted list is compared against this snapshot.
   */
  public final List oldSettings;

  public AppointmentNotificationSettingsMapper(AppointmentNotificationSettingsRepository owner, List oldSettings) {
    this.owner=owner;
    this.oldSettings=oldSettings;
  }

  @Override
  public final Object apply(Object o) {
    AppointmentNotificationSettingsRepository this$0 = this.owner;
    List oldAppointmentNotificationsSettings = this.oldSettings;
    List newAppointmentNotificationsSettings = (List) o;
    Function1[] oldSortKeys = new Function1[2];
    oldSortKeys[0] = NewSettingPrimaryKey.INSTANCE;
    oldSortKeys[1] = NewSettingSecondaryKey.INSTANCE;
    // compareBy uses the primary key first and the secondary key only to break ties. Two lists
    // holding the same settings in different orders therefore sort identically and compare equal.
    List oldSortedNotificationSettings = CollectionsKt.sortedWith(oldAppointmentNotificationsSettings, ComparisonsKt.compareBy(oldSortKeys));
    List newSortedNotificationSettings = CollectionsKt.sortedWith(newAppointmentNotificationsSettings, ComparisonsKt.compareBy(NewSettingPrimaryKey.INSTANCE, NewSettingSecondaryKey.INSTANCE));
    boolean notificationSettingsNotChanged = false;
    // When the sizes differ the flag stays false, so any added or removed setting triggers a sync.
    // Two empty lists reach the loop with no pairs, set the flag to true, and complete without
    // syncing.
    if (oldSortedNotificationSettings.size() == newSortedNotificationSettings.size()) {
      // Compare both sorted lists pairwise by type and value
      Iterator oldIterator = oldSortedNotificationSettings.iterator();
      Iterator newIterator = newSortedNotificationSettings.iterator();
      // The capacity is only a sizing hint of the smaller list size; since the sizes are already
      // equal, it is simply the list length.
      ArrayList matches = new ArrayList<>(Math.min(CollectionsKt.collectionSizeOrDefault(oldSortedNotificationSettings, 10), CollectionsKt.collectionSizeOrDefault(newSortedNotificationSettings, 10)));
      while (oldIterator.hasNext() && newIterator.hasNext()) {
        Object oldItem = oldIterator.next();
        AppointmentNotificationSetting newSetting = (AppointmentNotificationSetting) newIterator.next();
        AppointmentNotificationSetting oldSetting = (AppointmentNotificationSetting) oldItem;
        // Intrinsics.areEqual counts two nulls as equal, so a field that is null on both sides
        // does not by itself count as a change.
        boolean same = Intrinsics.areEqual(oldSetting.unitOfMeasureId, newSetting.unitOfMeasureId) && Intrinsics.areEqual(oldSetting.timeValue, newSetting.timeValue);
        matches.add(Boolean.valueOf(same));
      }
      // Starts true and flips on the first false pair. For example, matches [true, false, true]
      // yields false and leads to a sync.
      notificationSettingsNotChanged = true;
      for (Object match : matches) {
        if (!(Boolean) match) {
          notificationSettingsNotChanged = false;
          break;
        }
      }
    }
    // Nothing to do when the settings are unchanged
    return notificationSettingsNotChanged ? io.reactivex.rxjava3.core.Completable.complete() : this$0.notificationsSync.sync();
  }
}
