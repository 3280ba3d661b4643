/*
 * Reads the meal id, meal date and request code from the alarm intent and records them in params.
 * When ShowMealPlanNotificationsUseCase allows it, loads the meal from the DAO session and builds
 * one text line per BelteDor from its choices' food names. It pairs that text with the
 * professional's avatar and posts the result under NOTIFICATION_TAG, with the request code as the
 * notification id. The injected fields are public and must be set before scheduleNotification
 * runs. A negative meal id ends the work without a notification.
 */
package co.torravel.nutrium.meal.receiver;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.appointments.provider.GetProfessionalNotificationAvatarUseCase;
import app.dao2.DaoSession;
import app.di3.ShowMealPlanNotificationsUseCase;
import app.meal.label.ChoiceFormatter;
import app.meal.model.Meal;
import app.notification.BaseScheduledNotificationReceiver;
import app.velvelin.NotificationBuilderFunction;
import co.torravel.nutrium.beltedor.BelteDor;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;
import co.torravel.ikarian.R;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import mealcomponentchoice.BelteDorChoiceManager;
import mealname.FormatMealNameUseCase;

/**
 * Fired by the meal reminder alarm (the intent of Companion.createIntent): when meal plan
 * notifications may be shown, posts the VelveLin notification of the meal, titled with the meal's
 * name, one line per BelteDor (its choices joined with "or"), and the postpone / followed / not
 * followed actions that VelveLinNotificationActionClickReceiver handles.
 */
public final class CreateVelveLinNotificationReceiver extends BaseScheduledNotificationReceiver {
    public static final String PARAM_MEAL_ID = "param_meal_id";
    public static final String PARAM_MEAL_DATE = "param_meal_date";
    public static final String PARAM_TRIGGER_TIMESTAMP = "param_trigger_timestamp";
    public static final String PARAM_REQUEST_CODE = "param_request_code";
    public static final String NOTIFICATION_TAG = "meal_reminder_notification";

    /**
     * Companion and COMPANION are one shared instance.
     */
    public static final Companion Companion = new Companion();
    public static final Companion COMPANION = Companion;

    // set by CreateVelveLinNotificationReceiverInjector
    public NotificationManagerCompat notificationManager;
    public DaoSession daoSession;
    public app.meal2.MealManager mealManager;
    public FormatMealNameUseCase formatMealNameUseCase;
    public ChoiceFormatter formatBelteDorChoiceNameUseCase;
    public BelteDorChoiceManager belteDorChoiceManager;
    public GetProfessionalNotificationAvatarUseCase getProfessionalNotificationAvatarUseCase;
    public ShowMealPlanNotificationsUseCase mealPlanNotificationsUseCase;

    /** The parameters of the alarm being handled. */
    public final Bundle params = new Bundle();

    public void putParam(String key, long value) {
        params.putLong(key, value);
    }

    public void putParam(String key, int value) {
        // The int is stored as a long, so both overloads are read back with getLong.
        params.putLong(key, value);
    }

    public void createReminderNotification(String key, long value) {
        putParam(key, value);
    }

    /** One request code per meal, date and action, so the action intents don't replace each other. */
    public int buildRequestCode(long mealId, LocalDate date, int actionId) {
        // Objects.hash folds the values as 31 times the running hash plus each value's hash: meal
        // 5, epoch day 19000, action 2 give 31*(31*(31+5)+19000)+2 = 623598. Equal inputs always
        // give equal codes, while different inputs can still collide.
        return Objects.hash(mealId, date.toEpochDay(), actionId);
    }

    @Override
    public Completable scheduleNotification(Context context, Intent intent) {
        // A missing meal id becomes -1, which the check below turns into a completed no-op.
        long mealId = intent.getLongExtra(PARAM_MEAL_ID, -1L);
        // A missing date falls back to the current time, so the reminder is for today.
        long mealDateMillis = intent.getLongExtra(PARAM_MEAL_DATE, System.currentTimeMillis());
        // A missing request code falls back to the meal id cast to int, which drops the id's high
        // bits.
        int requestCode = intent.getIntExtra(PARAM_REQUEST_CODE, (int) mealId);
        putParam(PARAM_MEAL_ID, mealId);
        putParam(PARAM_MEAL_DATE, mealDateMillis);
        putParam(PARAM_REQUEST_CODE, requestCode);
        putParam(PARAM_TRIGGER_TIMESTAMP, intent.getLongExtra(PARAM_TRIGGER_TIMESTAMP, System.currentTimeMillis()));
        // The params are recorded before this return, so they hold the intent's values even when
        // nothing is shown.
        if (mealId < 0) {
            return Completable.complete();
        }
        // createIntent stores the start of the day in the system zone, so the same date comes back
        // while the zone is unchanged.
        LocalDate mealDate = Instant.ofEpochMilli(mealDateMillis).atZone(ZoneId.systemDefault()).toLocalDate();
        // The notification is built and posted only after the use case emits true; false completes
        // without building anything.
        return mealPlanNotificationsUseCase.shouldShowNotifications()
                .flatMapCompletable(show -> show
                        ? buildNotification(context, mealId, mealDate, requestCode)
                                .flatMapCompletable(notification -> Completable.fromAction(
                                        () -> notificationManager.notify(NOTIFICATION_TAG, requestCode, notification)))
                        : Completable.complete());
    }

    private Single<Notification> buildNotification(Context context, long mealId, LocalDate mealDate, int requestCode) {
        // An empty avatar becomes a 1x1 bitmap, so the zip below always has an image to pair with
        // the text.
        Single<Bitmap> avatar = getProfessionalNotificationAvatarUseCase.execute()
                .defaultIfEmpty(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // The callable runs on subscription and calls blockingGet inside, so the DAO load and the
        // choice lookups run synchronously on the subscribing thread.
        Single<Object[]> content = Single.fromCallable(() -> {
            Meal meal = (Meal) daoSession.mealDao.load(mealId);
            if (meal == null) {
                // A missing meal fails this Single, which fails the zip, so no notification is
                // posted.
                throw new IllegalStateException("No meal " + mealId);
            }
            String name = formatMealNameUseCase.formatMealName(meal);
            List<String> lines = new ArrayList<>();
            for (BelteDor belteDor : meal.getComponents()) {
                List<BelteDorChoice> choices = belteDorChoiceManager.getBelteDorChoices(belteDor.id).blockingGet();
                StringBuilder line = new StringBuilder();
                for (int i = 0; i < choices.size(); i++) {
                    BelteDorChoice choice = choices.get(i);
                    line.append(formatBelteDorChoiceNameUseCase.loadFoodName(choice).blockingGet());
                    // The separator goes only between choices: three choices give "A or B or C",
                    // one choice gives just its name, and none gives an empty line.
                    if (i < choices.size() - 1) {
                        line.append(' ').append(context.getString(R.string.view_word_or)).append(' ');
                    }
                }
                lines.add(line.toString());
            }
            String title = context.getString(R.string.notification_meal_default_title, name);
            // The title and the lines travel together in one array; indexes 0 and 1 must match the
            // order read in the zip below.
            return new Object[]{title, lines};
        });
        NotificationBuilderFunction builder = new NotificationBuilderFunction(this, context, mealId, requestCode, mealDate, requestCode);
        // The zip waits for both the avatar and the text, and an error from either fails the whole
        // notification.
        return Single.zip(avatar, content, (bitmap, parts) ->
                (Notification) builder.apply(bitmap, parts[0], parts[1], Boolean.TRUE));
    }

    /**
     * Builds the alarm intents of this receiver.
     */
    public static final class Companion {
        public Intent createIntent(Context context, long mealId, LocalDateTime dateTime, LocalDate mealDate, int requestCode) {
            // The meal date is stored as the start of its day in the system zone, while the
            // trigger timestamp keeps the exact alarm time.
            return new Intent(context, CreateVelveLinNotificationReceiver.class)
                    .putExtra(PARAM_MEAL_ID, mealId)
                    .putExtra(PARAM_MEAL_DATE, mealDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
                    .putExtra(PARAM_TRIGGER_TIMESTAMP, dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
                    .putExtra(PARAM_REQUEST_CODE, requestCode);
        }
    }
}
