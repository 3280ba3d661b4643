/*
 * Serves as a single RxJava Function for four unrelated steps, picking one by mode and reading the
 * captured owner and argument fields alongside the emitted value. Mode 0 counts distinct login
 * days into analytics and preferences. Mode 1 turns a loaded conversation list into a paging
 * result, and mode 2 builds a food diary reminder notification. Any other mode upserts a meal for
 * the emitted patient id. The casts of owner, argument and input must match the chosen mode, or
 * apply throws ClassCastException.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.q0_2;

import co.torravel.ikarian.R;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;
import co.torravel.nutrium.privavex.receiver.CreatePrivaVexReminderNotificationReceiver;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;

import java.util.List;

import preferences.PreferencesStore;
import utility.PendingIntents;

public final class ModalFunction implements io.reactivex.rxjava3.functions.Function {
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
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(loginDate, "$loginDate");
                // -1 is the default for a missing key and marks that no login date has been stored
                // yet.
                java.lang.Long lastLogin = this$0.sharedPreferences.getLong("patient_last_login_date", -1L);

                // With no stored date the day is always counted. Otherwise it is counted only when
                // loginDate falls after the stored date, so repeated calls on the same day leave
                // the count unchanged.
                if ((lastLogin == null || lastLogin.longValue() != -1L)) {
                    Intrinsics.checkNotNullExpressionValue(lastLogin, "lastLogin");
                    boolean areDifferentDays = loginDate.isAfter(q0_2.B(lastLogin.longValue()));
                    if (!areDifferentDays) {
                        return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
                    }
                }
                // The emitted integer is taken as the count so far. For example, 4 with a later
                // login date stores 5 and reports "5".
                int numberOfDays = it + 1;
                this$0.analyticsInstance.setUserProperty("number_of_days", java.lang.String.valueOf(numberOfDays));
                PreferencesStore.Editor editor = this$0.sharedPreferences.edit();
                editor.putInt("patient_login_days_count", numberOfDays);
                // Stores the date in the millisecond form that q0_2.B reads back on the next call,
                // so both sides of the comparison above use the same representation.
                editor.putLong("patient_last_login_date", q0_2.z(loginDate).getTime());
                editor.apply();
                // Both paths complete immediately with an empty Completable, so callers cannot
                // tell whether a day was counted.
                return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
            }
            case 1: {
                app.conversation3.ConversationPagingSource this$0 = (app.conversation3.ConversationPagingSource) owner;
                androidx.paging.PagingSource.LoadParams params = (androidx.paging.PagingSource.LoadParams) argument;
                List result = (java.util.List) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // The creation date of the last conversation's last message becomes the next page
                // key. It stays null when the list is empty or when the message or its date is
                // missing.
                app.conversation.PatientConversationPair conversation = (app.conversation.PatientConversationPair) kotlin.collections.CollectionsKt.lastOrNull(result);
                java.time.LocalDateTime date = null;
                if (conversation != null) {
                    entity.BaseEntity baseEntity = conversation.lastMessage;
                    if (baseEntity != null) {
                        java.util.Date javaDate = baseEntity.createdAt;
                        if (javaDate != null) {
                            date = com.google.gson.internal.d_2.B(javaDate);
                        }
                    }
                }
                // MeasurementCallable runs lazily inside a Maybe. Its value is then flattened
                // through SwitchFunction and mapped by ChainedFunction, which receives the same
                // list and date.
                app.conversation3.MeasurementCallable measurementCallable = new app.conversation3.MeasurementCallable(result, 0);
                io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable measurementSource = new io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable(measurementCallable);
                app.conversation3.SwitchFunction switchMapFunction = new app.conversation3.SwitchFunction(this$0, params, 0);
                io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten switchMapResult = new io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten(measurementSource, switchMapFunction);
                app.conversation3.ChainedFunction chainedMapFunction = new app.conversation3.ChainedFunction(result, date, 0);
                io.reactivex.rxjava3.internal.operators.maybe.MaybeMap mapResult = new io.reactivex.rxjava3.internal.operators.maybe.MaybeMap(switchMapResult, chainedMapFunction);
                // If that chain completes empty, the page falls back to the loaded list, with no
                // previous key and the computed date as next key. With an empty list the next key
                // is null, which tells Paging there is nothing more to load.
                return mapResult.defaultIfEmpty(new androidx.paging.PagingSource.LoadResult.Page(result, null, date));
            }
            case 2: {
                CreatePrivaVexReminderNotificationReceiver receiver = (CreatePrivaVexReminderNotificationReceiver) owner;
                android.content.Context context = (android.content.Context) argument;
                android.graphics.Bitmap logo = (android.graphics.Bitmap) obj;
                CreatePrivaVexReminderNotificationReceiver.Companion companion = CreatePrivaVexReminderNotificationReceiver.Companion;
                Intrinsics.checkNotNullParameter(receiver, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullExpressionValue(logo, "it");
                // Built for the food_diary_notifications channel. The notification is only built
                // and returned here, not shown.
                androidx.core.app.NotificationCompat.Builder notificationBuilder = new androidx.core.app.NotificationCompat.Builder(context, "food_diary_notifications");
                notificationBuilder.setStyle(new androidx.core.app.NotificationCompat.BigTextStyle());
                android.content.Intent intentToLaunch = new android.content.Intent(context, FoodDiariesActivity.class);
                // The fixed request code identifies this PendingIntent. FLAG_UPDATE_CURRENT
                // updates a matching existing intent in place instead of creating another.
                android.app.PendingIntent contentIntent = PendingIntents.getImmutableActivity(context, 7065285, intentToLaunch, android.app.PendingIntent.FLAG_UPDATE_CURRENT);
                Intrinsics.checkNotNullExpressionValue(contentIntent, "getImmutableActivity(\n  \u2026_UPDATE_CURRENT\n        )");
                notificationBuilder.setContentIntent(contentIntent);
                notificationBuilder.setContentTitle(context.getString(R.string.notification_food_diary_reminder_title));
                notificationBuilder.setContentText(context.getString(R.string.notification_food_diary_reminder_description));
                notificationBuilder.setSmallIcon(R.drawable.ic_logotype);
                notificationBuilder.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.primary));
                notificationBuilder.setSound(android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION));
                // The bitmap emitted upstream becomes the large icon. Auto-cancel removes the
                // notification when it is tapped.
                notificationBuilder.setLargeIcon(logo);
                notificationBuilder.setAutoCancel(true);
                android.app.Notification notification = notificationBuilder.build();
                Intrinsics.checkNotNullExpressionValue(notification, "Builder(\n            con\u2026rue)\n            .build()");
                return notification;
            }
            default: {
                PridaVelViewModel this$0 = (PridaVelViewModel) owner;
                app.meal.model.Meal meal = (app.meal.model.Meal) argument;
                java.lang.Long patientId = (java.lang.Long) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(meal, "$meal");
                // Runs for every mode other than 0, 1 and 2. The patient id and the captured
                // meal's id are both checked before unboxing, so a null fails with a named error
                // rather than a NullPointerException.
                mealplan.UpsertMealForPatientUseCase upsertMealForPatientUseCase = this$0.upsertMealForPatientUseCase;
                Intrinsics.checkNotNullExpressionValue(patientId, "patientId");
                long patientIdLong = patientId.longValue();
                java.lang.Number id = meal.id;
                Intrinsics.checkNotNullExpressionValue(id, "meal.id");
                long mealIdLong = id.longValue();
                // Returns whatever the use case produces, so downstream receives the upsert's
                // result rather than the meal.
                return upsertMealForPatientUseCase.execute(patientIdLong, mealIdLong, meal.mealPlanVersionId);
            }
        }
    }
}
