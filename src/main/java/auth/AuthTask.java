/*
 * Callbacks for several stream pipelines, chosen by kind and built with the owner and argument
 * they need. apply serves as an Rx Function: it loads and stores the patient or professional after
 * sign-in, decides whether a meal notification is needed, fetches photo patients, builds an
 * appointment reminder notification, or reconciles stored shopping lists with a server response.
 * run serves as an Rx Action that updates a cart view model, and a() hands a batch of events to
 * the owner.
 */
package auth;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import account.model.AccountModel;

import shoppinglist.ShoppingListEntityMapper;
import shoppinglist.ShoppingListItemsMapper;
import shoppinglistrepository.ShoppingListRepositoryImpl;
import shoppinglist.StaleShoppingListMapper;

import app.avatardialog.ConsumerDispatcher;
import app.conversation.ConversationLookup;
import app.conversation2.FilterPredicate;
import app.conversation2.ResponseMapper;
import app.conversation2.SelectorFunction;
import app.diary.PrivaVexNotificationDependencies;
import app.goal.query.GoalMapper;

import adapters2.CallbackAdapter;

import co.torravel.ikarian.R;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.productcartitem.ProductCartItem;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;
import co.torravel.nutrium.professionalappointment.receiver.CreateProfessionalAppointmentReminderNotificationReceiver;
import co.torravel.nutrium.shoppinglist.network.ShoppingListsResponse;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import java.time.LocalDate;
import java.util.stream.Collectors;

import caldedex.CurrentPatientRepository;
import caldedex.SelsaRoMapper;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

public final class AuthTask implements Function, Action, vf.a_2.a_3 {
    public final int kind;
    public final Object owner;
    public final Object argument;

    @Override
    public final Object apply(Object obj) {
        // Any kind without its own case, 3 included, takes the shopping-list branch.
        switch (kind) {
            case 0: {
                final AccountAuthRepository accountAuthRepository = (AccountAuthRepository) owner;
                final AccountModel accountModel = (AccountModel) argument;
                final AccountModel me = (AccountModel) obj;
                Completable result;
                // A profile without a patient is handled as a professional: it fetches from
                // sessionTracker and completes through DispatchCallback. Otherwise it refreshes
                // the user repository, then loads the patient and completes through
                // PatientProfileMapper.
                if (accountModel.hasNoPatient()) {
                    Single source = accountAuthRepository.sessionTracker.fetch();
                    DispatchCallback mapper = new DispatchCallback(accountAuthRepository, 0);
                    result = source.flatMapCompletable(mapper);
                } else {
                    Single source = accountAuthRepository.userRepository.refresh()
                            .andThen(accountAuthRepository.analytics.getPatientSingle());
                    PatientProfileMapper mapper = new PatientProfileMapper(accountAuthRepository, 0);
                    result = source.flatMapCompletable(mapper);
                }
                return result;
            }
            case 1: {
                final PrivaVexNotificationDependencies privaVex = (PrivaVexNotificationDependencies) owner;
                final LocalDate date = (LocalDate) argument;
                final Boolean existPrivaVexMeal = (Boolean) obj;
                // An existing PrivaVex meal means no notification is needed. Otherwise the answer
                // comes from the meal plan version for that date, or false when there is none.
                if (existPrivaVexMeal) {
                    return Single.just(Boolean.FALSE);
                } else {
                    Maybe mealSource = privaVex.mealPlanVersionManager.findByDate(date);
                    CallbackAdapter callback = new CallbackAdapter(privaVex, 2);
                    return mealSource.flatMap(callback)
                            .defaultIfEmpty(Boolean.FALSE);
                }
            }
            case 2: {
                CurrentPatientRepository currentPatientRepository = (CurrentPatientRepository) owner;
                Patient patient = (Patient) argument;
                List consentList = (List) obj;
                // Loads the photo patients, then combines them with the patient and the consent
                // list in SelsaRoMapper.
                Single source = currentPatientRepository.repository.getPhotoPatients();
                return source.flatMap(
                        new SelsaRoMapper(currentPatientRepository, patient, consentList)
                );
            }
            case 4: {
                final CreateProfessionalAppointmentReminderNotificationReceiver receiver = (CreateProfessionalAppointmentReminderNotificationReceiver) owner;
                Context context = (Context) argument;
                Patient patient1 = (Patient) obj;
                // The patient's name is put into the notification text.
                String text = context.getString(R.string.professional_appointment_notification_text, patient1.name);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "appointments_notifications");
                builder.setColor(ContextCompat.getColor(context, R.color.notification_icon_color));
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                builder.setAutoCancel(true);
                builder.setSmallIcon(R.drawable.ic_logotype);
                builder.setContentText(text);
                // 2 is the id of the appointments dashboard page
                Intent intent = new Intent(context, ProfessionalDashboardActivity.class).putExtra("professional_dashboard_activity.extra.page", 2);
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
                taskStackBuilder.addNextIntentWithParentStack(intent);
                // FLAG_IMMUTABLE exists only from API 23. Request code 0 with FLAG_UPDATE_CURRENT
                // reuses one PendingIntent and refreshes its extras each time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    builder.setContentIntent(taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                } else {
                    builder.setContentIntent(taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));
                }
                Notification build = builder.build();
                return build;
            }
            default: {
                ShoppingListRepositoryImpl scope = (ShoppingListRepositoryImpl) owner;
                List items = (List) argument;
                ShoppingListsResponse shoppingListResponse = (ShoppingListsResponse) obj;
                // Turns the locally stored lists into their ids.
                List items2 = (List) items.stream()
                        .map(GoalMapper.ID_EXTRACTOR)
                        .collect(Collectors.toList());
                // Everything up to setTransactionSuccessful runs in one database transaction.
                // endTransaction in the finally block rolls the transaction back if any step
                // throws.
                scope.database.beginTransaction();
                try {
                    // Maps each shopping list in the response to an entity, then collects the ids
                    // of those entities.
                    List items3 = (List) shoppingListResponse.getShoppingLists().stream()
                            .map(new ShoppingListEntityMapper(scope, 1))
                            .map((new ResponseMapper(scope, 2))
                            )
                            .collect(Collectors.toList());
                    List items4 = (List) items3.stream().map(SelectorFunction.ID_SELECTOR).collect(Collectors.toList());
                    // Loads the stored items of each of those lists, flattens them, keeps those
                    // that pass notPausedFilter, and deletes them in one batch.
                    List items5 = (List) items4.stream()
                            .map((new ShoppingListItemsMapper(scope)))
                            .flatMap(ConversationLookup.STREAMER).filter(SessionFilter.notPausedFilter)
                            .collect(Collectors.toList());
                    scope.daoSession.shoppingListItemDao.deleteInTx(items5);
                    // The local ids are filtered against the response ids, and the ones left pass
                    // through StaleShoppingListMapper to ConsumerDispatcher.
                    items2.stream()
                            .filter(new FilterPredicate(items4, 3))
                            .map(new StaleShoppingListMapper(scope))
                            .forEach(new ConsumerDispatcher(scope, 3));
                    scope.database.setTransactionSuccessful();
                } finally {
                    scope.database.endTransaction();
                }
                return Boolean.TRUE;
            }
        }
    }

    @Override
    public final void run() {
        final LanbeRoCartViewModel cartViewModel = (LanbeRoCartViewModel) owner;
        final ProductCartItem cartItem = (ProductCartItem) argument;
        // postValue may be called from any thread; the new values reach LiveData observers later,
        // on the main thread.
        cartViewModel.pendingItem.postValue(new LanbeRoCartViewModel.CartItemSource.CartItemSourceImpl(cartItem));
        // Checkout is enabled only while at least one item is selected.
        cartViewModel.checkoutEnabled.postValue(!cartViewModel.getSelectedItems().isEmpty());
    }


    /**
     * arg0 becomes the owner and arg1 the argument; each kind casts them to the types its branch
     * expects.
     */
    public AuthTask(final Object arg0, final Object arg1, final int kind) {
        this.kind = kind;
        this.owner = arg0;
        this.argument = arg1;
    }

    @Override
    public final Object a() {
        // Passes the argument's events on through the owner and returns null.
        tf.j_2 uploader = (tf.j_2) owner;
        Iterable events = (Iterable) argument;
        uploader.c.i(events);
        return null;
    }
}
