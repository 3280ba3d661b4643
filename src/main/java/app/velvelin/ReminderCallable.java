/*
 * Packs four small deferred tasks into one Callable, picked by kind. They set the receiver's
 * request code parameter to -1, read a physical activity version, read the shipping-as-billing
 * preference, or read the preferred energy unit.
 */
package app.velvelin;

import kotlin.Unit;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import app.notificationprefs.NotificationPreferences;
import physicalactivity.prefs.PhysicalActivityPrefs;
import preferences.PatientPreferencesFragment;
import app.prescription.LanbeRoPreferences;

public final class ReminderCallable implements Callable {

    public final Object target;
    public final int kind;

    public ReminderCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Only 0, 1 and 2 are matched; any other kind, not just 3, takes the default branch and
        // needs a NotificationPreferences target.
        switch (kind) {
            case 0:
                CreateVelveLinNotificationReceiver createVelveLinNotificationReceiver = (CreateVelveLinNotificationReceiver) target;
                CreateVelveLinNotificationReceiver.Companion companion = CreateVelveLinNotificationReceiver.Companion;
                Intrinsics.checkNotNullParameter(createVelveLinNotificationReceiver, "this$0");
                // Returns Unit because Callable must yield a value; the write itself is the
                // result.
                createVelveLinNotificationReceiver.putParam("param_request_code", -1);
                return Unit.INSTANCE;
            case 1:
                return ((PhysicalActivityPrefs) target).getLastVersion();
            case 2:
                return ((LanbeRoPreferences) target).preferences.getBoolean("product_prescription_use_shipping_address_as_billing", Boolean.TRUE);
            default:
                // The stored energy key, with defaultEnergyUnit given as the fallback, is turned
                // into a UnitOfMeasurement by fromKey.
                return UnitOfMeasurement.fromKey(((NotificationPreferences) target).preferences.get("notification_preference_unit_of_measurement_energy", PatientPreferencesFragment.defaultEnergyUnit));
        }
    }
}
