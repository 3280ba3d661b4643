/*
 * Adapts a single owner object to several callback interfaces. caseIndex picks the body that apply
 * and onResult run. apply turns its input into an RxJava source or result: it covers appointment
 * payment lookup, meal attachment resolution, meal plan notification state, bitmap saving and
 * patient updates. onResult and onEvent share two bodies that react to a Boolean. run,
 * onActivityResult and onTextChanged ignore caseIndex and treat owner as a database, a Google Pay
 * result callback or a card widget.
 */
package app.di;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import androidx.activity.result.ActivityResultCallback;

import app.appointment.Appointment;
import app.appointment.AppointmentWithPayment;

import payments.PaymentRequestManager;

import app.callbacks2.MultiCallback;

import cart.CartDatabaseHelper;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;
import co.torravel.nutrium.shoppinglist.view.EditShoppingListItemFragment;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.view.CardMultilineWidget;
import com.stripe.android.view.StripeEditText;

import app.physicalactivity.ui.DialogClickListener;
import app.physicalactivity.ui.DialogDismissListener;

import dialogs.AlertDialogBuilder;

import app.dispatch2.ReactiveHandler;

import app.event.EventObserver;

import app.lanmedex.PrivaVexMeal;

import app.privavex.data.PrivaVexMealRepositoryImpl;
import app.privavex.data.MealMapper;
import app.privavex.data.ResolveAttachmentUriCallable;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorNext;

import app.di3.ShowMealPlanNotificationsUseCase;

import modules.ApiClient;

import app.service.PatientRepository;

import patientapi.PatientUpdater;

import co.torravel.nutrium.patient.Patient;

import io.reactivex.rxjava3.core.Maybe;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import uiutils.InputUtils;

public final class CallbackAdapter implements
        Function,
        EventObserver.ResultListener,
        Action,
        ActivityResultCallback,
        StripeEditText.AfterTextChangedListener {
    /**
     * Fixed at construction. It must match the owner type that the chosen body casts to, or the
     * cast throws ClassCastException. The same index selects a different body in apply than in
     * onResult.
     */
    public final int caseIndex;
    public final Object owner;

    public CallbackAdapter(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public Object apply(Object parameterValue) throws IOException {
        switch (this.caseIndex) {
            // Looks up the payment request stored for the appointment's id and flattens it through
            // ReactiveHandler index 1.
            case 0: {
                PaymentRequestUseCase useCase = (PaymentRequestUseCase) this.owner;
                Appointment appointment = (Appointment) parameterValue;
                Intrinsics.checkNotNullParameter(useCase, "this$0");
                PaymentRequestManager dataSource = useCase.getPaymentRequestManager();
                final Number appointmentId = appointment.id;
                Intrinsics.checkNotNullExpressionValue(appointmentId, "appointment.id");
                // The id is a Number narrowed to long; a null id has already failed at the check
                // above.
                Maybe maybeSource = dataSource.getByAppointment(appointmentId.longValue());
                ReactiveHandler reactiveHandler = new ReactiveHandler(appointment, 1);
                Objects.requireNonNull(maybeSource);
                // If the lookup Maybe completes empty, an AppointmentWithPayment built from the
                // appointment alone is emitted instead. An empty lookup therefore still yields one
                // item.
                return new MaybeFlatten<>(maybeSource, reactiveHandler).defaultIfEmpty(new AppointmentWithPayment(appointment));
            }
            case 1: {
                PrivaVexMealRepositoryImpl mealRepository = (PrivaVexMealRepositoryImpl) this.owner;
                PrivaVexMeal meal = (PrivaVexMeal) parameterValue;
                Objects.requireNonNull(mealRepository);
                ResolveAttachmentUriCallable resolveCallable = new ResolveAttachmentUriCallable(mealRepository, meal);
                // The attachment URI is resolved on the io scheduler, and its result is delivered
                // on the Android main thread.
                Maybe scheduled = new MaybeFromCallable<>(resolveCallable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                // The resolved value is then mapped by MultiCallback index 5 with the repository
                // as its owner.
                MultiCallback multiCallback = new MultiCallback(mealRepository, 5);
                Maybe handler = scheduled.map(multiCallback);
                MealMapper errorMapper = MealMapper.ERROR_MAPPER;
                // An error from resolution or mapping is handed to MealMapper.ERROR_MAPPER, which
                // supplies the Maybe that continues in its place.
                return new MaybeOnErrorNext<>(handler, errorMapper);
            }
            case 2: {
                ShowMealPlanNotificationsUseCase repository = (ShowMealPlanNotificationsUseCase) this.owner;
                Boolean bl = (Boolean) parameterValue;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                // Returns the stream of whether meal plan notifications are enabled, taken from
                // the use case's enabled check.
                return repository.getAreMealPlanNotificationsEnabledUseCase().observeEnabled();
            }
            case 3: {
                PatientRepository endpoints = (PatientRepository) this.owner;
                Bitmap server = (Bitmap) parameterValue;
                final Integer unused = PatientRepository.MAX_IMAGE_SIZE;
                // Writes the bitmap to a temporary file through the repository and returns
                // whatever that call produces.
                return endpoints.saveBitmapToTempFile(server);
            }
            default: {
                ApiClient apiClient = (ApiClient) this.owner;
                Patient patient = (Patient) parameterValue;
                Intrinsics.checkNotNullParameter(apiClient, "this$0");
                PatientUpdater patientUpdater = apiClient.patientUpdater;
                Intrinsics.checkNotNullExpressionValue(patient, "it");
                // Sends the patient through the ApiClient's PatientUpdater; a null patient fails
                // at the check above.
                return patientUpdater.update(patient);
            }
        }
    }

    @Override
    public void onResult(Object parameterValue) {
        // Index 5 shows the permission dialog. Every other index, including 0 to 4, runs the
        // shopping list focus body.
        switch (this.caseIndex) {
            case 5: {
                PhysicalActivitiesActivity activity = (PhysicalActivitiesActivity) this.owner;
                Boolean granted = (Boolean) parameterValue;
                List<Integer> cardIds = PhysicalActivitiesActivity.cardIds;
                Objects.requireNonNull(activity);
                // Only true opens the dialog, and a null Boolean would throw on unboxing. Next
                // goes to DialogClickListener index 1, and Not now uses the shared
                // DialogDismissListener.
                if (granted) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity, 0);
                    builder.setTitle(co.torravel.ikarian.R.string.dialog_activity_recognition_permission_title);
                    builder.setMessage(co.torravel.ikarian.R.string.dialog_activity_recognition_permission_description);
                    builder.setPositiveButton(co.torravel.ikarian.R.string.view_word_next, new DialogClickListener(activity, 1));
                    builder.setNegativeButton(co.torravel.ikarian.R.string.view_word_not_now, DialogDismissListener.INSTANCE);
                    builder.params.cancelable = true;
                    builder.show();
                }
                return;
            }
            default: {
                EditShoppingListItemFragment fragment = (EditShoppingListItemFragment) this.owner;
                Boolean focused = (Boolean) parameterValue;
                int requestCode = EditShoppingListItemFragment.REQUEST_CODE;
                Objects.requireNonNull(fragment);
                // A true value brings up the keyboard for the name field; false does nothing.
                if (focused) {
                    InputUtils.showKeyboard(fragment.binding.nameInput);
                }
                return;
            }
        }
    }

    /**
     * An event handed over by an EventObserver goes to the same bodies as onResult.
     */
    @Override
    public void onEvent(Object parameterValue) {
        onResult(parameterValue);
    }

    @Override
    public void run() {
        // caseIndex plays no part here, so owner must be an SQLiteDatabase whenever run is called.
        SQLiteDatabase db = (SQLiteDatabase) this.owner;
        int version = CartDatabaseHelper.DATABASE_VERSION;
        // Marks the open transaction as successful so that its endTransaction commits. The guard
        // matters because setTransactionSuccessful throws when no transaction is open.
        if (db.inTransaction()) {
            db.setTransactionSuccessful();
        }
    }

    /**
     * Forwards the result unchanged to the owner, which must be a
     * GooglePayPaymentMethodLauncher.ResultCallback.
     */
    @Override
    public void onActivityResult(Object parameterValue) {
        ((GooglePayPaymentMethodLauncher.ResultCallback) this.owner).onResult(
                (GooglePayPaymentMethodLauncher.Result) parameterValue);
    }

    /**
     * Hands each text change, together with the owning widget, to the static
     * CardMultilineWidget.f.
     */
    @Override
    public void onTextChanged(String text) {
        CardMultilineWidget.f((CardMultilineWidget) this.owner, text);
    }
}
