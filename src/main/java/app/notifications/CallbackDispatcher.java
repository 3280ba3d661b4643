/*
 * Routes callbacks from Rx, WorkManager, Material dialogs, activity results, events and Play
 * Services tasks through one object that pairs an integer kind with a target. Each interface
 * method casts target to the one type it needs. apply and onEvent also switch on kind to choose a
 * branch. The branches queue a meal-like worker, parse a shopping list, scale a fitness value,
 * look up a day by id, map an avatar lookup or cache a professional, alongside UI reactions such
 * as finishing a conversation or retrying a message.
 */
package app.notifications;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import app.dispatch2.ReactiveHandler;
import app.diary.PrivaVexDayFlowProvider;
import app.messages.MessageEntity;
import app.messagesync.DeleteMessageTask;
import app.ui.handlers.ChatMessageAdapter;
import app.event.EventObserver;
import app.welcome.WelcomeDialogFragment;

import co.torravel.ikarian.R;
import co.torravel.nutrium.account.exceptions.GoogleSignInException;
import co.torravel.nutrium.account.exceptions.NoSubscriptionException;
import co.torravel.nutrium.activitiy.worker.HandleLikeOnPatientActivityPushNotificationPayloadWorker;
import co.torravel.nutrium.conversation.view.ConversationActivity;
import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel;
import co.torravel.nutrium.enums.FitnessDataType;
import co.torravel.nutrium.fooddiarymeal.network.PrivaVexMealLikePushNotificationPayload;
import co.torravel.nutrium.fooddiarymeal.worker.HandleLikeOnPrivaVexMealWorker;
import professional.Professional;
import professional.avatar.AvatarRepository;
import co.torravel.nutrium.professional.network.ProfessionalResponse;
import co.torravel.nutrium.professional.network.SingleProfessionalResponse;
import co.torravel.nutrium.session.view.SessionActivity;
import co.torravel.nutrium.session.view.SessionViewModel;
import co.torravel.nutrium.shoppinglist.network.ShoppingListParser;
import co.torravel.nutrium.shoppinglist.network.ShoppingListResponse;
import co.torravel.nutrium.shoppinglist.view.EditShoppingListItemFragment;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;

/**
 * One callback object for several unrelated callers; {@code kind} selects what a call does
 * with {@code target}.
 */
public final class CallbackDispatcher implements io.reactivex.rxjava3.functions.Function, MaterialDialog.ListCallback, io.reactivex.rxjava3.functions.Action, MaterialDialog.SingleButtonCallback, androidx.activity.result.ActivityResultCallback, EventObserver.ResultListener, rx.functions.Func1, Continuation {
    /**
     * Selects the branch in apply (0, 3, 4, 5, 7, with every other value going to the shopping
     * list parser) and in onEvent (10, with every other value going to the water intake error
     * handler); the other callbacks ignore it.
     */
    public final int kind;
    /**
     * Must be of the type that the called method and branch cast it to, otherwise a
     * ClassCastException is thrown.
     */
    public final Object target;

    /**
     * Copies a finished task into the TaskCompletionSource held in target, so a task built from
     * that source completes with the same result or exception; the continuation itself yields
     * null.
     */
    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A task that is not successful must carry an exception here; if getException returns
            // null, requireNonNull throws NullPointerException and the source is never completed.
            Objects.requireNonNull(exception);
            taskCompletionSource.setException(exception);
        }
        return null;
    }

    /**
     * obj must match the branch: Long for 0 and 4, Double for 3, NotificationData for 5,
     * SingleProfessionalResponse for 7, ShoppingListResponse for any other kind.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                HandleLikeOnPatientActivityPushNotificationPayloadWorker handleLikeOnPatientActivityPushNotificationPayloadWorker = (HandleLikeOnPatientActivityPushNotificationPayloadWorker) this.target;
                long longValue = ((Long) obj).longValue();
                String likedAtTimestamp = handleLikeOnPatientActivityPushNotificationPayloadWorker.getLikedAtTimestamp();
                PrivaVexMealLikePushNotificationPayload privaVexMealLikePushNotificationPayload = handleLikeOnPatientActivityPushNotificationPayloadWorker.getMetaAs(PrivaVexMealLikePushNotificationPayload.class);
                // Input for the queued worker: the meal id as a boxed Long, the meal type and
                // diary date from the payload, and the like timestamp.
                HashMap hashMap = new HashMap();
                hashMap.put("param_food_diary_meal_remote_id", Long.valueOf(longValue));
                hashMap.put("param_meal_type_id", privaVexMealLikePushNotificationPayload.getMealTypeId());
                hashMap.put("param_food_diary_date_time_timestamp", privaVexMealLikePushNotificationPayload.getDate());
                hashMap.put("param_activity_liked_at_timestamp", likedAtTimestamp);
                Data data = new Data(hashMap);
                Data.toByteArrayInternal(data);
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(HandleLikeOnPrivaVexMealWorker.class).addTag("PatientWorker").setInputData(data).build();
                WorkManager workManager = WorkManager.getInstance(handleLikeOnPatientActivityPushNotificationPayloadWorker.getApplicationContext());
                // Gives one work name per meal, e.g. id 42 gives
                // "HandleLikeOnPrivaVexMealWorker/42". Locale.ROOT keeps the digits ASCII on
                // every device locale.
                String format = String.format(Locale.ROOT, "HandleLikeOnPrivaVexMealWorker/%d", Arrays.copyOf(new Object[]{Long.valueOf(longValue)}, 1));
                // REPLACE cancels any unfinished job with the same meal name before queuing this
                // one, so repeated likes on one meal leave a single job.
                workManager.beginUniqueWork(format, ExistingWorkPolicy.REPLACE, workRequest).enqueue();
                return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
            default:
                // Reached for every kind not listed, such as 1, 2 or 6; target is not read, and a
                // new parser is filled from the response and returned.
                ShoppingListResponse ShoppingListTotal = (ShoppingListResponse) obj;
                ShoppingListParser shoppingListParser = new ShoppingListParser();
                shoppingListParser.parseShoppingListResponse(ShoppingListTotal);
                return shoppingListParser;
            case 3:
                FitnessDataType fitnessDataType = (FitnessDataType) this.target;
                double doubleValue = ((Double) obj).doubleValue();
                // Calories pass through unchanged; any other type, including a null target, is
                // multiplied by 7, so 1.5 becomes 10.5, boxed to Double.
                return fitnessDataType == FitnessDataType.CALORIES ? doubleValue : doubleValue * 7.0d;
            case 4:
                PrivaVexDayFlowProvider privaVexDayFlowProvider = (PrivaVexDayFlowProvider) this.target;
                return privaVexDayFlowProvider.dataSource.getById((Long) obj);
            case 5:
                HandleLikeOnPrivaVexMealWorker handleLikeOnPrivaVexMealWorker = (HandleLikeOnPrivaVexMealWorker) this.target;
                HandleLikeOnPrivaVexMealWorker.NotificationData data2 = (HandleLikeOnPrivaVexMealWorker.NotificationData) obj;
                // Any avatar the use case's Maybe emits is mapped by a ReactiveHandler that holds
                // the notification data with kind 4; an empty Maybe stays empty.
                return new io.reactivex.rxjava3.internal.operators.maybe.MaybeMap<>(handleLikeOnPrivaVexMealWorker.getProfessionalNotificationAvatarUseCase.execute(), new ReactiveHandler(data2, 4));
            case 7:
                AvatarRepository professionalAvatarLoader = (AvatarRepository) this.target;
                SingleProfessionalResponse singleProfessionalResponse = (SingleProfessionalResponse) obj;
                ProfessionalResponse professional = singleProfessionalResponse.getProfessional();
                org.greenrobot.greendao.AbstractDao professionalDao = professionalAvatarLoader.database.professionalDao;
                // Reads the stored row with the same id, if there is one, so that its avatarBytes
                // can be kept.
                Professional professional2 = (Professional) professionalDao.load(professional.getId());
                Professional professional3 = new Professional(professional);
                if (professional2 != null) {
                    // Without a stored row, the copy keeps whatever avatarBytes the Professional
                    // constructor set.
                    professional3.avatarBytes = professional2.avatarBytes;
                }
                // Only a professional with an active subscription is written; otherwise nothing is
                // saved and the Single fails with NoSubscriptionException.
                if (professional3.subscriptionActivated) {
                    professionalDao.insertOrReplaceInTx(new Professional[]{professional3});
                    return io.reactivex.rxjava3.core.Single.just(professional3);
                }
                return io.reactivex.rxjava3.core.Single.error(new NoSubscriptionException());
        }
    }

    /**
     * Kind 10 expects a Boolean; any other kind treats the value as a Throwable for the water
     * intake screen.
     */
    @Override
    public final void onEvent(Object obj) {
        switch (this.kind) {
            default:
                RecordWaterIntakeActivity recordWaterIntakeActivity = (RecordWaterIntakeActivity) this.target;
                Throwable error = (Throwable) obj;
                int i = RecordWaterIntakeActivity.DEFAULT_FLAG;
                recordWaterIntakeActivity.handleError(error);
                return;
            case 10:
                EditShoppingListItemFragment editShoppingListItemFragment = (EditShoppingListItemFragment) this.target;
                Boolean flag = (Boolean) obj;
                int i2 = EditShoppingListItemFragment.DEFAULT_INT;
                if (flag.booleanValue()) {
                    // requireView throws IllegalStateException if the fragment has no view at this
                    // point; a false flag leaves the keyboard as it is.
                    editShoppingListItemFragment.getKeyboardHelper().hide(editShoppingListItemFragment.requireView());
                }
                return;
        }
    }

    /**
     * Records consent for the document at the given index, paired with the entry at the same
     * position in acceptedConsents, so the index must be valid for that list. The work runs on the
     * io scheduler, and results arrive on the main thread.
     */
    @Override
    public final Object call(Object obj) {
        WelcomeDialogFragment welcomeDialogFragment = (WelcomeDialogFragment) this.target;
        Integer acceptedDocumentIndex = (Integer) obj;
        return welcomeDialogFragment.consentService.setConsent(welcomeDialogFragment.patientRepo, acceptedDocumentIndex, welcomeDialogFragment.acceptedConsents.get(acceptedDocumentIndex.intValue())).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Shows progress first, then reads the Google ID token from the returned intent and starts
     * sign-in with it through the view model.
     */
    @Override
    public final void onActivityResult(Object obj) {
        SessionActivity sessionActivity = (SessionActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        String str = SessionActivity.passwordResetUrl;
        sessionActivity.showProgressDialog();
        SessionViewModel sessionViewModel = sessionActivity.viewModel;
        Intent data = activityResult.getData();
        try {
            String idToken = sessionViewModel.router.getSignInCredentialFromIntent(data).getGoogleIdToken();
            // With no ID token, no sign-in starts and no error is reported.
            if (idToken != null) {
                sessionViewModel.disposables.add(sessionViewModel.subscribeSignIn(sessionViewModel.repository.signInWithGoogleIdToken(idToken), 3));
            }
        } catch (ApiException e) {
            GoogleSignInException googleSignInException = new GoogleSignInException(e.getStatusCode());
            googleSignInException.message = e.getMessage();
            // Status 16 still reaches onError but is not sent to Crashlytics; every other status
            // is recorded there.
            if (e.getStatusCode() != 16) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
            }
            sessionViewModel.onError(googleSignInException);
        }
    }

    /**
     * Finishes the conversation screen for any button, since dialogAction is not checked.
     */
    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        Activity activity = (ConversationActivity) this.target;
        String str = ConversationActivity.currentConversationId;
        activity.finish();
    }

    @Override
    public final void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        ChatMessageAdapter.RetryOptionsClickListener retryOptionsClickListener = (ChatMessageAdapter.RetryOptionsClickListener) this.target;
        // Item 0 deletes the failed message; any other item resends it.
        if (i == 0) {
            ChatMessageAdapter.ChatHost chatHost = retryOptionsClickListener.adapter.hostCallbacks;
            MessageEntity message = retryOptionsClickListener.message;
            // Assumes the adapter's host is a ConversationActivity; any other host throws
            // ClassCastException.
            ConversationActivity conversationActivity = (ConversationActivity) chatHost;
            new DeleteMessageTask(conversationActivity, message).execute(new Void[0]);
            return;
        }
        String string = retryOptionsClickListener.adapter.context.getResources().getString(R.string.activity_conversation_status_sending);
        ChatMessageAdapter.ChatHost chatHost2 = retryOptionsClickListener.adapter.hostCallbacks;
        MessageEntity message2 = retryOptionsClickListener.message;
        ((ConversationActivity) chatHost2).submitMessage(message2);
        retryOptionsClickListener.holder.statusText.setVisibility(View.VISIBLE);
        retryOptionsClickListener.holder.statusText.setText(string);
    }

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * As an Rx Action, this starts patient observation on the dashboard view model held in target.
     */
    @Override
    public final void run() {
        ((PatientDashboardViewModel) this.target).observePatient();
    }
}
