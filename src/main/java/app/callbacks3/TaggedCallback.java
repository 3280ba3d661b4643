/*
 * Routes many small callbacks through one class: each instance pairs an integer kind with a target
 * object, and the interface method that gets called switches on that kind to pick a body that
 * casts the target and the argument to the types that body expects. The same kind number selects
 * different bodies in accept, apply and onResult, so the kind a caller passes to the constructor
 * only makes sense together with the interface the instance is registered as. The bodies cover
 * dashboard loading, date range posting, error forwarding, cart updates, account error handling,
 * conversation mapping, choice and weekday text, like notifications, appointment alarms,
 * permission-gated Google Fit sign-in and finishing an activity. The fields are final and the
 * class keeps no other state, so the pair chosen at construction decides every later call.
 */
package app.callbacks3;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.q0_2;

import activitylog.PhysicalActivityLog;
import app.callback.MeasurementHelper;
import app.conversation.Conversation;
import app.conversation.BasicConversationItem;
import app.conversation.ProfessionalConversationGroup;
import app.conversation2.ConversationRepositoryImpl;
import app.di3.MealPlanNotificationContext;
import app.measurement.chart.DateRange;
import app.repository.MisaVexRepository;
import app.user.UserProfile;
import appointmentnotification.ScheduleProfessionalAppointmentNotificationsUseCase;
import appointments.AppointmentWithScheduleTime;
import auth.AccountAuthRepository;
import co.torravel.ikarian.R;
import co.torravel.nutrium.account.exceptions.NoSubscriptionException;
import co.torravel.nutrium.account.exceptions.UnauthorizedException;
import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel;
import co.torravel.nutrium.enums.ConversationType;
import co.torravel.nutrium.enums.Weekday;
import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel;
import co.torravel.nutrium.misavex.worker.SyncMisaVexWorker;
import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;
import co.torravel.nutrium.physicalactivitylog.worker.HandleLikeOnPhysicalActivityLogWorker;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;
import co.torravel.nutrium.professionalappointment.receiver.CreateProfessionalAppointmentReminderNotificationReceiver;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.ruesga.timelinechart.TimelineChartView;

import app.event.Event;
import app.event.EventObserver;
import java.time.LocalDateTime;

import notifications.LikeNotifier;
import preferences.PreferencesStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import shipping.ShippingInfo;
import utility.DateTimeUtils;
import utility.ExactAlarmScheduler;
import utility.PendingIntents;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import retrofit.RetrofitError;

/**
 * One class stands in for RxJava Consumer and Function, an EventObserver result listener and a
 * timeline chart click listener; a wrong kind/target pairing surfaces as a ClassCastException at
 * the first cast in the chosen branch.
 */
public final class TaggedCallback implements Consumer, Function, EventObserver.ResultListener, TimelineChartView.OnClickItemListener{
    /**
     * Selects the branch in each switch; values not matched by a case fall to that method's
     * default branch.
     */
    public final int kind;
    /**
     * Cast to a branch-specific type on every call, so it must match what the branch for kind
     * expects.
     */
    public final Object target;

    /**
     * Consumer entry: kinds 0, 1 and 2 have their own bodies and any other kind runs the cart
     * branch.
     */
    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                PatientDashboardViewModel patientDashboardViewModel = (PatientDashboardViewModel) this.target;
                Patient patient = (Patient) obj;
                Intrinsics.checkNotNullParameter(patientDashboardViewModel, "this$0");
                // Packages the view model and the freshly emitted patient into a LoadAllCoroutine,
                // so loading is started again for every patient value the source emits.
                c0.a_2.I(b0.p_2.A(patientDashboardViewModel), null, 0, new LoadAllCoroutine(patientDashboardViewModel, patient, null), 3);
                return;
            case 1:
                MutableLiveData liveData = (MutableLiveData) this.target;
                DateRange dateRange = (DateRange) obj;
                // postValue rather than setValue lets this run on a background Rx thread; LiveData
                // delivers the range on the main thread, and if several are posted before delivery
                // only the latest arrives.
                liveData.postValue(dateRange);
                return;
            case 2:
                PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = (PatientDashboardWidgetsViewModel) this.target;
                Throwable throwable = (Throwable) obj;
                patientDashboardWidgetsViewModel.onError(throwable);
                return;
            default:
                LanbeRoCartViewModel lanbeRoCartViewModel = (LanbeRoCartViewModel) this.target;
                ShippingInfo shippingInfo = (ShippingInfo) obj;
                // Records the add_shipping_info analytics event first, then clears the busy flag
                // so the cart stops showing progress before the new cart state is published.
                MeasurementHelper.logAnalyticsEvent("product_prescription", null, "patient_product_prescription", lanbeRoCartViewModel.analytics, "add_shipping_info");
                lanbeRoCartViewModel.busy.postValue(Boolean.FALSE);
                // Wraps the current selection in an Event so observers treat it as a one-shot
                // signal rather than re-handling it on resubscription.
                lanbeRoCartViewModel.cartState.postValue(new Event<>(lanbeRoCartViewModel.getSelectedItems()));
                return;
        }
    }

    /**
     * Function entry: kinds 0 to 4 and 7 have their own bodies and any other kind, including 5 and
     * 6, runs the appointment alarm branch.
     */
    @Override
    public Object apply(Object obj) {
        String text;
        switch (this.kind) {
            case 0:
                AccountAuthRepository accountAuthRepository = (AccountAuthRepository) this.target;
                Throwable throwable = (Throwable) obj;
                // The local store is reset on every error, before the error kind is checked, so
                // even expected failures leave no stale account data.
                accountAuthRepository.localStore.reset();
                // Network, no-subscription and unauthorized errors are left out of crash
                // reporting; all other errors are recorded.
                if (!((throwable instanceof RetrofitError) || (throwable instanceof NoSubscriptionException) || (throwable instanceof UnauthorizedException))) {
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                }
                // Returning an error Completable keeps the failure flowing downstream after
                // cleanup instead of swallowing it.
                return Completable.error(throwable);
            case 1:
                ConversationRepositoryImpl conversationRepositoryImpl = (ConversationRepositoryImpl) this.target;
                Conversation conversation = (Conversation) obj;
                Objects.requireNonNull(conversationRepositoryImpl);
                ConversationType conversationType = ConversationType.GROUP;
                // Type id 1 needs no extra lookup and becomes a basic item; any other id is
                // treated as a professional group that needs the patient's profile.
                if (1 == conversation.conversationTypeId.intValue()) {
                    return new BasicConversationItem(conversation, conversation.getLastMessage());
                }
                Patient patient = (Patient)conversationRepositoryImpl.database.patientDao.load(conversation.patientId);
                // Prefers a profile built from the stored patient; when no patient row exists it
                // falls back to the patient conversation table, which may also return null.
                UserProfile patientUserProfile = patient != null ? new UserProfile(patient.id.longValue(), patient.name, patient.avatarUrl) : (UserProfile)conversationRepositoryImpl.database.patientConversationDao.load(conversation.patientId);
                return new ProfessionalConversationGroup(conversation, conversation.getLastMessage(), patientUserProfile);
            case 2:
                SyncMisaVexWorker syncMisaVexWorker = (SyncMisaVexWorker) this.target;
                Long id = (Long) obj;
                Intrinsics.checkNotNullParameter(syncMisaVexWorker, "this$0");
                MisaVexRepository misaVexRepository = syncMisaVexWorker.misaVexRepository;
                Intrinsics.checkNotNullExpressionValue(id, "it");
                // Each emitted id is mapped to that id's forbidden foods fetch, so the caller
                // chains the fetch per id.
                return misaVexRepository.fetchForbiddenFoods(id);
            case 3:
                Context context = (Context)this.target;
                List<String> list = (List)obj;
                CreateVelveLinNotificationReceiver.Companion velveLinCompanion = CreateVelveLinNotificationReceiver.Companion;
                Intrinsics.checkNotNullParameter(context, "$context");
                StringBuilder builder = new StringBuilder();
                Intrinsics.checkNotNullExpressionValue(list, "belteDorChoices");
                Iterator choiceIterator;
                // Joins the choices with the localized word for "or" padded by spaces; for ["A",
                // "B", "C"] the builder goes "A", "A or ", "A or B", "A or B or ", "A or B or C".
                for (choiceIterator = CollectionsKt.withIndex(list).iterator(); choiceIterator.hasNext(); ) {
                    IndexedValue indexedChoice = (IndexedValue) choiceIterator.next();
                    builder.append((String)indexedChoice.getValue());
                    // The separator is skipped after the last index, so there is no trailing " or
                    // "; one choice yields just that choice and an empty list yields "".
                    if ((indexedChoice.getIndex() < list.size() - 1)) {
                        builder.append(new StringBuilder().append(' ').append(context.getString(R.string.view_word_or)).append(' ').toString());
                    }
                }
                return builder.toString();
            case 4:
                MealPlanNotificationContext mealPlanNotificationContext = (MealPlanNotificationContext)this.target;
                List<Weekday> weekdays = (List)obj;
                Intrinsics.checkNotNullParameter(mealPlanNotificationContext, "this$0");
                Intrinsics.checkNotNullExpressionValue(weekdays, "weekdays");
                // Builds a readable schedule label; an empty list gives an empty string rather
                // than an error.
                if (!weekdays.isEmpty())
                {
                    if (weekdays.size() == 1)
                    {
                        // A single day uses its full localized name from the weekday's resource
                        // id.
                        text = mealPlanNotificationContext.appContext.getString(((Weekday)CollectionsKt.first(weekdays)).resId);
                    }
                    else
                    {
                        // two days, both on the weekend
                        boolean isWeekend = false;
                        // Any list size other than two skips the weekend check; two days where one
                        // is a weekday fall through to the later checks.
                        if (weekdays.size() == 2)
                        {
                            isWeekend = true;
                            for (Weekday weekday : weekdays) {
                                if (!weekday.isWeekend) {
                                    isWeekend = false;
                                    break;
                                }
                            }
                        }
                        if (isWeekend) {
                            text = mealPlanNotificationContext.appContext.getString(R.string.enum_weekdays_weekend);
                        }
                        else {
                            // five days, none of them on the weekend
                            boolean isWorkWeek = false;
                            // Only exactly five days can qualify as the work week; four weekdays
                            // or six days go to the abbreviated form.
                            if (weekdays.size() == 5) {
                                isWorkWeek = true;
                                for (Weekday weekday : weekdays) {
                                    if (weekday.isWeekend) {
                                        isWorkWeek = false;
                                        break;
                                    }
                                }
                            }
                            if (isWorkWeek) {
                                text = mealPlanNotificationContext.appContext.getString(R.string.enum_weekdays_monday_to_friday);
                            }
                            else {
                                // Each remaining case is abbreviated: every localized day name is
                                // cut to its first three characters, so each name must have at
                                // least three characters.
                                final ArrayList<String> abbreviations = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(weekdays, 10));
                                for (Weekday weekday : weekdays) {
                                    final String string = mealPlanNotificationContext.appContext.getString(weekday.resId);
                                    Intrinsics.checkNotNullExpressionValue(string, "appContext.getString(it.resId)");
                                    final String substring = string.substring(0, 3);
                                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                    abbreviations.add(substring);
                                }
                                final String last = (String) CollectionsKt.last(abbreviations);
                                // All but the last abbreviation are joined with ", " and the last
                                // is attached with the localized "and"; Mon, Wed, Fri gives "Mon,
                                // Wed and Fri", and Mon, Sat gives "Mon and Sat". A limit of -1
                                // means the "..." truncation marker is never used.
                                text = CollectionsKt.joinToString(CollectionsKt.dropLast(abbreviations, 1), ", ", "", "", -1, "...", null) + " " + mealPlanNotificationContext.appContext.getString(R.string.view_word_and) + " " + last;
                            }
                        }
                    }
                }
                else {
                    text = "";
                }
                return text;
            case 7:
                HandleLikeOnPhysicalActivityLogWorker handleLikeWorker = (HandleLikeOnPhysicalActivityLogWorker)this.target;
                HandleLikeOnPhysicalActivityLogWorker.LikeInfo likeInfo = (HandleLikeOnPhysicalActivityLogWorker.LikeInfo) obj;
                Intrinsics.checkNotNullParameter(handleLikeWorker, "this$0");
                Intrinsics.checkNotNullExpressionValue(likeInfo, "it");
                // A like posts a notification and an unlike cancels it; both use the same tag and
                // the like's notification id, so the cancel finds the exact notification a like
                // posted.
                if (likeInfo.liked) {
                    text = handleLikeWorker.c.getString(R.string.notification_professional_like_activity_about_new_physical_activity);
                    Intrinsics.checkNotNullExpressionValue(text, "applicationContext.getSt\u2026ut_new_physical_activity)");
                    final Context workerContext = handleLikeWorker.c;
                    final int notificationId = likeInfo.notificationId;
                    final Date date = q0_2.z(likeInfo.timestamp);
                    final List<Integer> intValues = PhysicalActivitiesActivity.intValues;
                    // The notification id also serves as the request code, so each like gets its
                    // own PendingIntent; the extras tell the activity where it was opened from and
                    // for which date, and CLEAR_TOP reuses an existing instance instead of
                    // stacking a new one.
                    final PendingIntent pendingIntent = PendingIntents.getActivityIntent(workerContext, notificationId,
                            new Intent(workerContext, PhysicalActivitiesActivity.class)
                            .putExtra("param_notification_date", date.getTime()).putExtra("param_label", "liked_physical_activity").putExtra("param_int_value", 2).putExtra("param_source", "patient_like_on_patient_activity").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                            1207959552);
                    LikeNotifier.showNotification(handleLikeWorker.c, handleLikeWorker.notificationManager, "physical_activity_notifications", text, likeInfo.title, pendingIntent, "HANDLE_LIKE_ON_PHYSICAL_ACTIVITY_NOTIFICATION", likeInfo.notificationId);
                }
                else {
                    handleLikeWorker.notificationManager.cancel("HANDLE_LIKE_ON_PHYSICAL_ACTIVITY_NOTIFICATION", likeInfo.notificationId);
                }
                // Completes in both paths, since either outcome counts as handled.
                return Completable.complete();
            default:
                // Default branch: schedules one exact alarm per appointment and stores the request
                // codes used.
                ScheduleProfessionalAppointmentNotificationsUseCase scheduler = (ScheduleProfessionalAppointmentNotificationsUseCase)this.target;
                Iterable appointmentsWithScheduleTimes = (List)obj;
                Intrinsics.checkNotNullParameter(scheduler, "this$0");
                Intrinsics.checkNotNullExpressionValue(appointmentsWithScheduleTimes, "appointmentsWithScheduleTimes");
                // The codes list is presized to the input size, or 10 when the input is not a
                // Collection.
                final ArrayList<String> requestCodes = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(appointmentsWithScheduleTimes, 10));
                for (final AppointmentWithScheduleTime appointmentWithScheduleTime : (Iterable<AppointmentWithScheduleTime>)appointmentsWithScheduleTimes) {
                    final Long appointmentId = appointmentWithScheduleTime.appointment.id;
                    final LocalDateTime triggerDateTime = appointmentWithScheduleTime.scheduleTime;
                    Intrinsics.checkNotNullExpressionValue(appointmentId, "appointmentId");
                    // The request code is 220413 plus the appointment id cast to int, so
                    // appointment 15 gets 220428; ids too large for an int are truncated by the
                    // cast, and the sum wraps on int overflow.
                    final int requestCode = 220413 + (int)(long)appointmentId;
                    final Context receiverContext = scheduler.context;
                    final CreateProfessionalAppointmentReminderNotificationReceiver.Companion appointmentReminderCompanion = CreateProfessionalAppointmentReminderNotificationReceiver.Companion;
                    final long appointmentIdValue = appointmentId;
                    Intrinsics.checkNotNullParameter(receiverContext, "context");
                    Intrinsics.checkNotNullParameter(triggerDateTime, "triggerDateTime");
                    // The broadcast receiver gets the appointment id and the trigger time in epoch
                    // millis as extras.
                    final Intent intent = new Intent(receiverContext, CreateProfessionalAppointmentReminderNotificationReceiver.class).putExtra("appointment_id", appointmentIdValue).putExtra("param_trigger_date_time", DateTimeUtils.toEpochMillis(triggerDateTime));
                    Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, CreatePr\u2026ateTime(triggerDateTime))");
                    // FLAG_UPDATE_CURRENT means scheduling the same appointment again reuses the
                    // PendingIntent with the same request code and replaces its extras.
                    final PendingIntent pendingIntent = PendingIntents.getBroadcastIntent(receiverContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // The alarm fires at the scheduled local date-time converted to epoch millis,
                    // the same value stored in the intent.
                    ExactAlarmScheduler.setExactAlarm(scheduler.alarmManager, DateTimeUtils.toEpochMillis(triggerDateTime), pendingIntent);
                    requestCodes.add(String.valueOf(requestCode));
                }
                // The stored list replaces any earlier one, so it holds only the codes from this
                // batch; an empty input stores an empty list and sets no alarms.
                final PreferencesStore.Editor editor = scheduler.preferences.edit();
                editor.putStringList("appointments_alarm_request_codes", new ArrayList<>(requestCodes));
                // commit writes synchronously, so the codes are saved before the Completable
                // completes.
                editor.commit();
                return Completable.complete();
        }
    }

    /** EventObserver hands each event here; the kind's body is in onResult. */
    @Override
    public void onEvent(Object obj) {
        onResult(obj);
    }

    /**
     * EventObserver result entry: kind 5 handles Google Fit sign-in and any other kind runs the
     * activity record branch.
     */
    @Override
    public void onResult(Object obj) {
        switch (kind) {
            case 5:
                PatientDashboardWidgetsFragment fragment = (PatientDashboardWidgetsFragment) this.target;
                GoogleSignInOptions options = (GoogleSignInOptions) obj;
                // Activity recognition is a runtime permission only from Android 10 (API 29);
                // below that the else branch signs in straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.ACTIVITY_RECOGNITION") == PackageManager.PERMISSION_GRANTED) {
                        PatientDashboardWidgetsFragment.signInWithGoogleFit(fragment, options);
                    } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireActivity(), "android.permission.ACTIVITY_RECOGNITION")) {
                        FitnessDataViewModel viewModel = fragment.fitnessDataViewModel;
                        // The view model is a late-initialized property; reaching here before it
                        // is set throws an uninitialized property exception.
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fitnessDataViewModel");
                            throw null;
                        }
                        viewModel.authorized.postValue(new Event<>(Boolean.TRUE));
                    } else {
                        androidx.activity.result.ActivityResultLauncher<String> permissionLauncher = fragment.activityRecognitionPermissionResult;
                        if (permissionLauncher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activityRecognitionPermissionResult");
                            throw null;
                        }
                        // With no grant and no rationale needed, the permission is requested; the
                        // outcome goes to the fragment's registered result launcher, which must
                        // already be set.
                        permissionLauncher.launch("android.permission.ACTIVITY_RECOGNITION");
                    }
                } else {
                    PatientDashboardWidgetsFragment.signInWithGoogleFit(fragment, options);
                }
                return;
            default:
                PhysicalActivityRecordActivity activity = (PhysicalActivityRecordActivity) this.target;
                PhysicalActivityLog physicalActivityLog = (PhysicalActivityLog) obj;
                int requestCode = PhysicalActivityRecordActivity.REQUEST_CODE;
                Objects.requireNonNull(activity);
                // The finishing check prevents a second toast and finish if the result arrives
                // while the activity is already closing.
                if (!activity.isFinishing()) {
                    Toast.makeText((Context) activity, activity.getString(R.string.activity_physical_activity_record_log_updated), Toast.LENGTH_LONG).show();
                    activity.finish();
                }
                return;
        }
    }

    /**
     * Chart tap handler: converts the tapped item to a local date and hands it to the water intake
     * view model's selectDate; it ignores kind, so the target must be a WaterIntakeActivity
     * whenever this listener is used.
     */
    @Override
    public void a(TimelineChartView.Item item) {
        ((WaterIntakeActivity) this.target).viewModel.selectDate(DateTimeUtils.epochMillisToLocalDate(item.a));
    }

    /**
     * Takes the target first and the kind second, the reverse of the field order; the pair decides
     * every later dispatch.
     */
    public TaggedCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
