package app.dispatch2;

import androidx.lifecycle.q0_2;

import co.torravel.ikarian.R;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;
import co.torravel.nutrium.privavex.receiver.CreatePrivaVexReminderNotificationReceiver;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;

import java.util.List;

import preferences.PreferencesStore;
import utility.PendingIntents;

/**
 * Mode-switched function that also holds captured values. The types of owner and argument depend
 * on mode, and any mode other than 0 to 2 is treated as the draft meal plan case.
 */
public final class ModalFunction implements wm.h_2 {
    public final int mode;
    public final Object owner;
    public final Object argument;

    public ModalFunction(Object owner, Object argument, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 0: {
                app.dispatch2.AnalyticsSetup this$0 = (app.dispatch2.AnalyticsSetup) owner;
                java.time.LocalDate loginDate = (java.time.LocalDate) argument;
                java.lang.Integer it = (java.lang.Integer) obj;
                ri.e_2.l(this$0, "this$0");
                ri.e_2.l(loginDate, "$loginDate");
                // -1 is the stored marker for "never logged in", and in that case the count is
                // always bumped.
                java.lang.Long lastLogin = this$0.sharedPreferences.getLong("patient_last_login_date", -1L);

                if ((lastLogin == null || lastLogin.longValue() != -1L)) {
                    ri.e_2.k(lastLogin, "lastLogin");
                    // Counts at most once per calendar day. A login on the same day as the stored
                    // one, or on an earlier day, changes nothing.
                    boolean areDifferentDays = loginDate.isAfter(q0_2.B(lastLogin.longValue()));
                    if (!areDifferentDays) {
                        return cn.c_2.c;
                    }
                }
                // The incoming value is the previous day count, so after 4 days it stores and
                // reports 5.
                int numberOfDays = it + 1;
                this$0.analytics.a("number_of_days", java.lang.String.valueOf(numberOfDays));
                PreferencesStore.Editor editor = this$0.sharedPreferences.edit();
                editor.putInt("patient_login_days_count", numberOfDays);
                // The date is updated together with the count in one edit, so the next same-day
                // call is skipped.
                editor.putLong("patient_last_login_date", q0_2.z(loginDate).getTime());
                editor.apply();
                return cn.c_2.c;
            }
            case 1: {
                app.conversation3.ConversationPagingSource this$0 = (app.conversation3.ConversationPagingSource) owner;
                n3.s1_2.a_2 params = (n3.s1_2.a_2) argument;
                List result = (java.util.List) obj;
                ri.e_2.l(this$0, "this$0");
                ri.e_2.l(params, "$params");
                ri.e_2.k(result, "result");
                // The date comes from the last item of the page. It stays null when the page is
                // empty or the item has no entity or date.
                app.conversation.PatientConversationPair conversation = (app.conversation.PatientConversationPair) do_.s_2.U0(result);
                java.time.LocalDateTime date = null;
                if (conversation != null) {
                    entity.BaseEntity baseEntity = conversation.entity;
                    if (baseEntity != null) {
                        java.util.Date javaDate = baseEntity.date;
                        if (javaDate != null) {
                            date = com.google.gson.internal.d_2.B(javaDate);
                        }
                    }
                }
                app.conversation3.MeasurementCallable measurementCallable = new app.conversation3.MeasurementCallable(result, 0);
                en.m_2 measurementSource = new en.m_2(measurementCallable);
                app.conversation3.SwitchFunction switchMapFunction = new app.conversation3.SwitchFunction(this$0, params, 0);
                en.k_2 switchMapResult = new en.k_2(measurementSource, switchMapFunction);
                app.conversation3.ChainedFunction chainedMapFunction = new app.conversation3.ChainedFunction(result, date, 0);
                en.r_2 mapResult = new en.r_2(switchMapResult, chainedMapFunction);
                // If the chain yields nothing, it falls back to the page results with a null
                // previous key and that date.
                return mapResult.j(new n3.s1_2.b_2.b_3(result, null, date));
            }
            case 2: {
                CreatePrivaVexReminderNotificationReceiver receiver = (CreatePrivaVexReminderNotificationReceiver) owner;
                android.content.Context context = (android.content.Context) argument;
                android.graphics.Bitmap logo = (android.graphics.Bitmap) obj;
                CreatePrivaVexReminderNotificationReceiver.Companion companion = CreatePrivaVexReminderNotificationReceiver.Companion;
                ri.e_2.l(receiver, "this$0");
                ri.e_2.l(context, "$context");
                ri.e_2.k(logo, "it");
                h2.m_2 notificationBuilder = new h2.m_2(context, "food_diary_notifications");
                notificationBuilder.i(new h2.l_2());
                android.content.Intent intentToLaunch = new android.content.Intent(context, FoodDiariesActivity.class);
                // Fixed request code 7065285 with FLAG_UPDATE_CURRENT, so repeat reminders replace
                // one shared pending intent instead of piling up new ones.
                android.app.PendingIntent contentIntent = PendingIntents.getImmutableActivity(context, 7065285, intentToLaunch, android.app.PendingIntent.FLAG_UPDATE_CURRENT);
                ri.e_2.k(contentIntent, "getImmutableActivity(\n  \u2026_UPDATE_CURRENT\n        )");
                notificationBuilder.g = contentIntent;
                notificationBuilder.f(context.getString(R.string.notification_food_diary_reminder_title));
                notificationBuilder.e(context.getString(R.string.notification_food_diary_reminder_description));
                notificationBuilder.v.icon = R.drawable.ic_logotype;
                notificationBuilder.q = i2.a_2.b(context, R.color.primary);
                // Type 2 is RingtoneManager.TYPE_NOTIFICATION, the default notification sound.
                notificationBuilder.h(android.media.RingtoneManager.getDefaultUri(2));
                notificationBuilder.g(logo);
                // The notification is dismissed when tapped.
                notificationBuilder.d(true);
                android.app.Notification notification = notificationBuilder.b();
                ri.e_2.k(notification, "Builder(\n            con\u2026rue)\n            .build()");
                return notification;
            }
            default: {
                PridaVelViewModel this$0 = (PridaVelViewModel) owner;
                app.meal.model.Meal meal = (app.meal.model.Meal) argument;
                java.lang.Long patientId = (java.lang.Long) obj;
                ri.e_2.l(this$0, "this$0");
                ri.e_2.l(meal, "$meal");
                mealplan.UpsertMealForPatientUseCase upsertMealForPatientUseCase = this$0.upsertMealForPatientUseCase;
                ri.e_2.k(patientId, "patientId");
                long patientIdLong = patientId.longValue();
                java.lang.Number id = meal.id;
                ri.e_2.k(id, "meal.id");
                long mealIdLong = id.longValue();
                return upsertMealForPatientUseCase.execute(patientIdLong, mealIdLong, meal.position);
            }
        }
    }
}
