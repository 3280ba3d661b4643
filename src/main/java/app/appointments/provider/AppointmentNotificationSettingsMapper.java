package app.appointments.provider;

import do_.o_2;
import do_.s_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mo.l_2;

import notifications.AppointmentNotificationSetting;

/**
 * Decides whether the notification settings changed and, if so, starts a sync; otherwise it
 * returns a value without one.
 */
public final class AppointmentNotificationSettingsMapper implements wm.h_2 {
  public final PatientDashboardWidgetsAdapter owner;

  public final List oldSettings;

  public AppointmentNotificationSettingsMapper(PatientDashboardWidgetsAdapter owner, List oldSettings) {
    this.owner=owner;
    this.oldSettings=oldSettings;
  }

  @Override
  public final Object apply(Object o) {
    PatientDashboardWidgetsAdapter this$0 = this.owner;
    List oldAppointmentNotificationsSettings = this.oldSettings;
    List newAppointmentNotificationsSettings = (List) o;
    l_2[] oldSortKeys = new l_2[2];
    oldSortKeys[0] = DashboardWidgetItem.INSTANCE;
    oldSortKeys[1] = OldSettingSecondaryKey.INSTANCE;
    // Both lists are sorted by two keys first so the pairwise comparison does not depend on the
    // order the settings arrived in.
    List oldSortedNotificationSettings = s_2.d1(oldAppointmentNotificationsSettings, eo.a_2.a(oldSortKeys));
    List newSortedNotificationSettings = s_2.d1(newAppointmentNotificationsSettings, eo.a_2.a(NewSettingPrimaryKey.INSTANCE, NewSettingSecondaryKey.INSTANCE));
    boolean notificationSettingsNotChanged = false;
    // Lists of different sizes are always treated as changed. Two empty lists count as unchanged,
    // because the loop adds no mismatch.
    if (oldSortedNotificationSettings.size() == newSortedNotificationSettings.size()) {
      // Compare both sorted lists pairwise by type and value
      Iterator oldIterator = oldSortedNotificationSettings.iterator();
      Iterator newIterator = newSortedNotificationSettings.iterator();
      ArrayList matches = new ArrayList<>(Math.min(o_2.z0(oldSortedNotificationSettings, 10), o_2.z0(newSortedNotificationSettings, 10)));
      while (oldIterator.hasNext() && newIterator.hasNext()) {
        Object oldItem = oldIterator.next();
        AppointmentNotificationSetting newSetting = (AppointmentNotificationSetting) newIterator.next();
        AppointmentNotificationSetting oldSetting = (AppointmentNotificationSetting) oldItem;
        // Settings count as equal only when both type and value match; any other field is ignored.
        boolean same = ri.e_2.h(oldSetting.type, newSetting.type) && ri.e_2.h(oldSetting.value, newSetting.value);
        matches.add(Boolean.valueOf(same));
      }
      notificationSettingsNotChanged = true;
      for (Object match : matches) {
        if (!(Boolean) match) {
          notificationSettingsNotChanged = false;
          break;
        }
      }
    }
    // Nothing to do when the settings are unchanged
    return notificationSettingsNotChanged ? cn.c_2.c : this$0.notificationsSync.sync();
  }
}
