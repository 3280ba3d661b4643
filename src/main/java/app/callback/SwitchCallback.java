/*
 * Packs many small callbacks into one class. The constructor stores an integer kind and a target
 * object, and each interface method switches on kind to pick a branch. That branch casts target
 * and the argument to the types it expects. apply covers the mapping kinds used in Rx chains,
 * accept and onEvent cover the consumer kinds, while run and onActivityResult never read kind and
 * use target directly. A target or argument that does not match the branch reached fails with
 * ClassCastException, and a kind with no case in the method called falls to that method's default
 * branch. Instances hold no state beyond the two final fields.
 */
package app.callback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import androidx.activity.result.ActivityResultCallback;
import androidx.work.ListenableWorker;

import app.activity.PhysicalActivityGoalSource;

import auth.DispatchCallback;

import app.order.BrandOrderWithItems;

import app.orders.ui.CheckoutToCartDirections;
import app.orders.ui.CheckoutToShippingAddressDirections;

import co.torravel.ikarian.R;
import co.torravel.nutrium.address.exceptions.InvalidAddressException;
import co.torravel.nutrium.applicationreview.view.viewmodel.ApplicationReviewViewModel;
import co.torravel.nutrium.exceptions.NoNetworkException;
import co.torravel.nutrium.goal.network.GoalService;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;
import co.torravel.nutrium.measurement.view.MeasurementTypesFragment;
import co.torravel.nutrium.order.network.response.SingleOrderResponse;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;
import co.torravel.nutrium.physicalactivitygoal.worker.SyncPhysicalActivityGoalsWorker;
import co.torravel.nutrium.physicalactivitylog.worker.ImportPhysicalActivitiesFromGoogleFitWorker;
import co.torravel.nutrium.productcartitem.ProductCartItem;
import co.torravel.nutrium.lanbero.view.LanbeRoCheckoutFragment;
import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentItemModel;
import co.torravel.nutrium.shoppinglist.view.ShoppingListFragment;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;

import com.stripe.android.payments.PaymentFlowResult;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;

import app.conversation.Conversation;

import app.conversation2.ConversationRepositoryImpl;

import app.dao2.DaoSession;

import app.di.ActionDispatcher;

import app.physicalactivity.ui.DialogClickListener;

import app.event.EventObserver;

import fitness.FitnessMapper;

import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import utility.BitmapUtils;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import pridavel.PridaVelUiState;

import app.meal.label.ChoiceFormatter;

import app.appointment.notification.ReminderMappers;

import cart.OrderRepository;

import app.patient.ui.MultiActionClickListener;

import provider.NotificationIconProvider;

import app.review.ApplicationReviewUiState;

import app.shoppinglist.ActionNewShoppingListItem;
import app.shoppinglist.PatientIdArgs;

import io.reactivex.rxjava3.core.Single;

import app.waterintake.WaterGoalRepository;

import waterintake.WaterIntakeRepositoryImpl;

/**
 * Shared callback whose behaviour is selected by {@link #kind}; {@link #target} is the object the
 * callback body works on.
 */
public final class SwitchCallback implements io.reactivex.rxjava3.functions.Action, io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Consumer, EventObserver.ResultListener, ProfessionalAppointmentItemModel.Listener, ActivityResultCallback {
    /**
     * Read only by apply and accept. apply handles 1, 2, 3, 5, 7, 8, 9, 11 and 15 and sends every
     * other value to the water goal lookup. accept handles 4, 6, 10 and 13 and sends every other
     * value to the water intake launch.
     */
    public final int kind;
    /**
     * Cast inside each branch to the type that branch needs, so it has to match the kind it was
     * paired with.
     */
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        // Only case 3 reads this flag; it stays false unless that branch sets it.
        boolean z = false;
        switch (this.kind) {
            case 1:
                ConversationRepositoryImpl conversationRepositoryImpl = (ConversationRepositoryImpl) this.target;
                Conversation conversation = (Conversation) obj;
                // Saves the conversation through the repository's transaction and returns the same
                // object, so the chain passes it on unchanged.
                conversationRepositoryImpl.runSaveTransaction(conversation, null);
                return conversation;
            case 2:
                return ((GoalService) this.target).index((Long) obj);
            case 3:
                BelteDorChoice belteDorChoice = (BelteDorChoice) this.target;
                String str = (String) obj;
                // The item is marked true only when the target choice has a recipeId, for example
                // a null recipeId gives an item built with false.
                if (belteDorChoice.recipeId != null) {
                    z = true;
                }
                return new PridaVelUiState.BelteDor.Item.BelteDorChoice(str, z);
            case 5:
                PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = (PatientDashboardWidgetsViewModel) this.target;
                BelteDorChoice belteDorChoice2 = (BelteDorChoice) obj;
                // Formats the choice asynchronously, then maps the formatted result through an
                // ActionDispatcher built from the same choice with kind 6.
                Single format = patientDashboardWidgetsViewModel.choiceFormatter.format(belteDorChoice2);
                ActionDispatcher actionDispatcher = new ActionDispatcher(belteDorChoice2, 6);
                return new SingleMap<>(format, actionDispatcher);
            case 7:
                SyncPhysicalActivityGoalsWorker syncPhysicalActivityGoalsWorker = (SyncPhysicalActivityGoalsWorker) this.target;
                Long l = (Long) obj;
                PhysicalActivityGoalSource physicalActivityGoalSource = syncPhysicalActivityGoalsWorker.goalSource;
                // Fetches the goals for the given id from the worker's goal source.
                return physicalActivityGoalSource.fetchGoals(l);
            case 8:
                ImportPhysicalActivitiesFromGoogleFitWorker importPhysicalActivitiesFromGoogleFitWorker = (ImportPhysicalActivitiesFromGoogleFitWorker) this.target;
                Boolean bool = (Boolean) obj;
                // When the flag is false the import is skipped and the worker reports success at
                // once.
                if (!bool.booleanValue()) {
                    return Single.just(new ListenableWorker.Result.Success());
                }
                // Otherwise fetches with false, flat-maps that through DispatchCallback kind 11,
                // maps the outcome to a worker result, and turns an error into the value from
                // FitnessMapper.INSTANCE instead of an error signal.
                return new SingleMap<>(new io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<>(importPhysicalActivitiesFromGoogleFitWorker.fitImporter.fetch(false), new DispatchCallback(importPhysicalActivitiesFromGoogleFitWorker, 11)), ReminderMappers.WORKER_RESULT).onErrorReturn(FitnessMapper.INSTANCE);
            case 9:
                OrderRepository orderRepository = (OrderRepository) this.target;
                SingleOrderResponse singleOrderResponse = (SingleOrderResponse) obj;
                BrandOrderWithItems order = orderRepository.toOrder(singleOrderResponse.getOrderResponse());
                // The client secret on the mapped order is set from the same response object's
                // order response.
                order.clientSecret = singleOrderResponse.getOrderResponse().getClientSecret();
                return order;
            case 11:
                NotificationIconProvider notificationIconProvider = (NotificationIconProvider) this.target;
                Bitmap bitmap = (Bitmap) obj;
                Context context = notificationIconProvider.context;
                // Normalizes the bitmap, then scales it to the platform's notification large icon
                // size without filtering; height is read first, but createScaledBitmap takes the
                // width argument before the height.
                Bitmap normalize = BitmapUtils.normalize(bitmap);
                Resources resources = context.getResources();
                int dimension = (int) resources.getDimension(android.R.dimen.notification_large_icon_height);
                return Bitmap.createScaledBitmap(normalize, (int) resources.getDimension(android.R.dimen.notification_large_icon_width), dimension, false);
            case 15:
                WaterIntakeRepositoryImpl waterIntakeRepositoryImpl = (WaterIntakeRepositoryImpl) this.target;
                List list = (List) obj;
                DaoSession daoSession = waterIntakeRepositoryImpl.mapper;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) daoSession.getDatabase().getRawDatabase();
                org.greenrobot.greendao.AbstractDao goalDao = daoSession.waterIntakeGoalDao;
                // Delete and insert run in one transaction so the old goals are replaced by the
                // list as one unit; if either step throws, setTransactionSuccessful is skipped and
                // endTransaction in finally rolls both back.
                sQLiteDatabase.beginTransaction();
                try {
                    goalDao.deleteAll();
                    goalDao.insertInTx(list);
                    sQLiteDatabase.setTransactionSuccessful();
                    // The return sits inside try, so finally still ends the transaction after it
                    // has been marked successful.
                    return list;
                } finally {
                    sQLiteDatabase.endTransaction();
                }
            default:
                // Any other kind looks up the water goal for the given id.
                return ((WaterGoalRepository) this.target).getGoal((Long) obj);
        }
    }

    /** Events observed through EventObserver take the accept branch. */
    @Override
    public final void onEvent(Object content) {
        accept(content);
    }

    @Override
    public final void accept(Object obj) {
        // Consumes one value for kind; each branch returns right after its side effect.
        switch (this.kind) {
            case 4:
                MeasurementTypesFragment measurementTypesFragment = (MeasurementTypesFragment) this.target;
                Boolean bool = (Boolean) obj;
                // Only true refreshes the adapter; false does nothing.
                if (bool.booleanValue()) {
                    measurementTypesFragment.adapter.refresh();
                    return;
                }
                return;
            case 6:
                PhysicalActivityRecordActivity physicalActivityRecordActivity = (PhysicalActivityRecordActivity) this.target;
                Boolean bool2 = (Boolean) obj;
                if (bool2.booleanValue()) {
                    Dialog dialog = physicalActivityRecordActivity.dialog;
                    // The shown dialog is stored on the activity, so a second true while it is
                    // still showing does not stack another error dialog.
                    if (dialog == null || !dialog.isShowing()) {
                        com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(physicalActivityRecordActivity, 0);
                        alertDialogBuilder.setTitle(R.string.error_invalid_value);
                        alertDialogBuilder.setMessage(R.string.activity_physical_activity_record_log_error_submit);
                        alertDialogBuilder.setCancelable(true);
                        alertDialogBuilder.setPositiveButton(R.string.view_word_ok, DialogClickListener.INSTANCE);
                        physicalActivityRecordActivity.dialog = alertDialogBuilder.show();
                        return;
                    }
                    return;
                }
                return;
            case 10:
                LanbeRoCheckoutFragment lanbeRoCheckoutFragment = (LanbeRoCheckoutFragment) this.target;
                Throwable th = (Throwable) obj;
                // A network error shows a message with an action from MultiActionClickListener
                // kind 2; an invalid address goes to the shipping address screen with its
                // recoverable flag and the cart items as an array; any other error goes back to
                // the cart.
                if (th instanceof NoNetworkException) {
                    lanbeRoCheckoutFragment.showErrorWithAction(R.string.error_network, new MultiActionClickListener(lanbeRoCheckoutFragment, 2));
                    return;
                } else if (th instanceof InvalidAddressException) {
                    lanbeRoCheckoutFragment.showErrorMessage(R.string.fragment_product_prescription_checkout_invalid_address);
                    boolean z = ((InvalidAddressException) th).recoverable;
                    lanbeRoCheckoutFragment.injectedNavigation().addDestinationListener(lanbeRoCheckoutFragment.requireView(), new CheckoutToShippingAddressDirections(z, (ProductCartItem[]) lanbeRoCheckoutFragment.cartItems.toArray(new ProductCartItem[0])));
                    return;
                } else {
                    lanbeRoCheckoutFragment.showErrorMessage(R.string.fragment_product_prescription_error_invalid_order);
                    lanbeRoCheckoutFragment.injectedNavigation().addDestinationListener(lanbeRoCheckoutFragment.requireView(), new CheckoutToCartDirections());
                    return;
                }
            case 13:
                ShoppingListFragment shoppingListFragment = (ShoppingListFragment) this.target;
                PatientIdArgs patientIdArgs = (PatientIdArgs) obj;
                // Opens the new shopping list item destination for the patient id carried in the
                // arguments.
                shoppingListFragment.injectedNavigation().addDestinationListener(shoppingListFragment.getView(), new ActionNewShoppingListItem(patientIdArgs.patientId));
                return;
            default:
                WaterIntakeActivity waterIntakeActivity = (WaterIntakeActivity) this.target;
                Long l = (Long) obj;
                // Any other kind treats the value as a water intake log id and opens the record
                // screen with it as an extra.
                waterIntakeActivity.startActivity(new Intent((Context) waterIntakeActivity, RecordWaterIntakeActivity.class).putExtra("param_water_intake_log_id", l.longValue()));
                return;
        }
    }

    @Override
    public final void run() {
        ApplicationReviewUiState value;
        // Ignores kind and updates the application review state held by the target view model.
        MutableStateFlow<ApplicationReviewUiState> uiState = ((ApplicationReviewViewModel) this.target).mutableUiState;
        // Retry until the state flow accepts the updated state.
        do {
            // compareAndSet fails if another writer replaced the value after it was read, so the
            // copy is rebuilt from the fresh value and no concurrent update is lost.
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, ApplicationReviewUiState.copy(value, false, false, true, false, false, false, 0, null, null, null, 4088)));
    }

    /**
     * Nothing is checked here; a mismatched kind and target only fails when the callback is
     * invoked.
     */
    public SwitchCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Ignores kind and hands the unvalidated payment result to the target activity's finishing
        // method.
        Stripe3ds2TransactionActivity.access$finishWithResult((Stripe3ds2TransactionActivity) this.target, (PaymentFlowResult.Unvalidated) obj);
    }
}
