/*
 * Gathers four RxJava mapping functions, picked by kind, that combine two captured objects with
 * the emitted value: turning a loaded conversation list into a paging page, expanding a meal plan
 * version into its meals for a date, building a dashboard widget item from a list of choices, and
 * replacing stored appointments with a received server page. first and second are cast per branch,
 * so constructor arguments must match the kind or apply throws ClassCastException. Kind 0 is the
 * last step of the conversation paging chain built in ShoppingListLoader.
 */
package app.conversation3;

import app.appointment.Appointment;

import app.appointment3.AppointmentRepository;

import appointments.AppointmentsPage;

import app.conversation.ProfessionalConversationItem;

import kotlin.jvm.internal.Intrinsics;

import co.torravel.nutrium.appointment.network.AppointmentResponse;

import co.torravel.nutrium.enums.BelteDorType;

import co.torravel.nutrium.beltedor.BelteDor;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import co.torravel.nutrium.professionalappointment.network.ProfessionalAppointmentParser;

import co.torravel.nutrium.professionalappointment.network.ProfessionalAppointmentsResponse;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import app.dashboard.DashboardWidgetUiState;
import app.dashboard.LoadBelteDorAction;

import diary.DiaryMealsInteractor;

import app.dispatch.SwitchAdapter;

import entity.BaseEntity;

import io.reactivex.rxjava3.functions.Function;

import java.time.LocalDate;
import java.time.LocalDateTime;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import mealplan.view.MealPlanVersion;

import app.callbacks5.MealPlanRepository;

import androidx.paging.PagingSource;

import app.physicalactivity.data.LogPredicate;

import io.reactivex.rxjava3.core.Single;

import app.appointment.notification.ReminderMappers;

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapIterableObservable;

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

public final class MealPlanFunction implements Function {
    // Selects which of the grouped functions runs.
    public final int kind;

    /**
     * Kind 0 expects the loaded List, 1 a DiaryMealsInteractor, 2 a BelteDor, and any other kind a
     * Function1 whose result lists the stored appointments to delete.
     */
    public final Object first;

    /**
     * Kind 0 expects the LocalDateTime of the loaded list's last item, 1 the LocalDate, 2 the
     * PatientDashboardWidgetsViewModel, and any other kind the AppointmentRepository.
     */
    public final Object second;

    @Override
    public final Object apply(Object it) {
        switch (this.kind) {
            case 0:
                List result = (List) this.first;
                LocalDateTime lastItemDate = (LocalDateTime) this.second;
                List it2 = (List) it;
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                // Only the newly fetched list is read for a date; if it is empty, or its first
                // item lacks a last message or creation date, localDateTime stays null.
                ProfessionalConversationItem firstItem = (ProfessionalConversationItem) CollectionsKt.firstOrNull(it2);
                LocalDateTime localDateTime = null;
                if (firstItem != null) {
                    BaseEntity baseEntity = firstItem.lastMessage;
                    if (baseEntity != null) {
                        Date date2 = baseEntity.createdAt;
                        if (date2 != null) {
                            localDateTime = utility.DateTimeUtils.toLocalDateTime(date2);
                        }
                    }
                }
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // The data stays the loaded result, not the fetched list; Page takes data,
                // previous key and next key, so a fetched list starting at 12:00 and a loaded list
                // ending at 10:00 give Page(result, 12:00, 10:00).
                return new PagingSource.LoadResult.Page<>(result, localDateTime, lastItemDate);
            case 1:
                DiaryMealsInteractor this$0 = (DiaryMealsInteractor) this.first;
                LocalDate date3 = (LocalDate) this.second;
                MealPlanVersion mealPlanVersion = (MealPlanVersion) it;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(date3, "$date");
                MealPlanRepository mealPlanRepository = this$0.mealPlanRepository;
                Number number = mealPlanVersion.id;
                // A version without an id throws NullPointerException here, before the repository
                // is called.
                Intrinsics.checkNotNullExpressionValue(number, "mealPlanVersion.id");
                Single versionMeals = mealPlanRepository.findByVersionId(number.longValue());
                SingleFlatMapIterableObservable mapped = new SingleFlatMapIterableObservable<>(versionMeals, ReminderMappers.LIST_IDENTITY);
                // The emitted meal list is flattened into single items, each mapped by a
                // SwitchAdapter holding the date, then collected back into one list in source
                // order.
                return new ObservableMap<>(mapped, new SwitchAdapter(date3, 6)).toList();
            case 2:
                BelteDor belteDor = (BelteDor) this.first;
                PatientDashboardWidgetsViewModel viewModel = (PatientDashboardWidgetsViewModel) this.second;
                List it3 = (List) it;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                BelteDorType belteDorType = belteDor.getBelteDorType();
                if (belteDorType == null) {
                    // A missing type falls back to UNKNOWN; displayOrder is passed on even when
                    // null, but a null id throws below.
                    belteDorType = BelteDorType.UNKNOWN;
                }
                BelteDorType belteDorType2 = belteDorType;
                Integer num = belteDor.displayOrder;
                Long belteDorId = belteDor.id;
                Intrinsics.checkNotNullExpressionValue(belteDorId, "id");
                long longValue = belteDorId.longValue();
                Intrinsics.checkNotNullExpressionValue(it3, "belteDorChoices");
                // The LoadBelteDorAction captures the view model and this BelteDor, so the item's
                // action is tied to this entry.
                return new DashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.Item(longValue, belteDorType2, it3, num, new LoadBelteDorAction(viewModel, belteDor));
            default:
                Function1 oldValuesFunc = (Function1) this.first;
                AppointmentRepository this$02 = (AppointmentRepository) this.second;
                ProfessionalAppointmentsResponse it4 = (ProfessionalAppointmentsResponse) it;
                Intrinsics.checkNotNullParameter(oldValuesFunc, "$oldValuesFunc");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                List<AppointmentResponse> appointmentsList = it4.getAppointments();
                Intrinsics.checkNotNullExpressionValue(appointmentsList, "appointmentsResponse.appointments");
                // Copied into a mutable list so removeIf can run on it below; these entries are
                // deleted before the page count is checked.
                List oldValues = CollectionsKt.toMutableList((Collection) oldValuesFunc.invoke(appointmentsList));
                ArrayList arrayList = new ArrayList();
                ProfessionalAppointmentsResponse.Meta meta = it4.getMeta();
                // Deletion, parsing and saving share one transaction; if any step throws,
                // setTransactionSuccessful is skipped and endTransaction in finally closes it
                // without success.
                this$02.database.beginTransaction();
                try {
                    this$02.daoSession.appointmentDao.deleteInTx(oldValues);
                    // With a count of zero nothing is saved and the page carries an empty list,
                    // yet the old entries have already been deleted.
                    if (it4.getMeta().getCount() > 0) {
                        Iterable<AppointmentResponse> appointments = it4.getAppointments();
                        Intrinsics.checkNotNullExpressionValue(appointments, "appointmentsResponse\n   …            .appointments");
                        // Presizes the list to the collection's size, or to 10 if the source is
                        // not a Collection.
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(appointments, 10));
                        for (AppointmentResponse appointmentResponse : appointments) {
                            Intrinsics.checkNotNullExpressionValue(appointmentResponse, "appointmentResponse");
                            // A new parser per response holds that response's parsed state, which
                            // saveParsedAppointment then stores.
                            ProfessionalAppointmentParser professionalAppointmentParser = new ProfessionalAppointmentParser();
                            professionalAppointmentParser.parseAppointmentResponse(appointmentResponse);
                            arrayList2.add(professionalAppointmentParser);
                        }
                        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                        Iterator it5 = arrayList2.iterator();
                        while (it5.hasNext()) {
                            arrayList3.add(this$02.saveParsedAppointment((ProfessionalAppointmentParser) it5.next()));
                        }
                        Iterator it6 = arrayList3.iterator();
                        while (it6.hasNext()) {
                            Appointment appointment = (Appointment) it6.next();
                            // Removes from oldValues any entry matched by a LogPredicate built
                            // from the saved appointment, and keeps the saved appointment for the
                            // page.
                            oldValues.removeIf(new LogPredicate(appointment, 1));
                            arrayList.add(appointment);
                        }
                    }
                    // Marked successful before the page is built; the return value is computed
                    // first and the transaction then closes in finally.
                    this$02.database.setTransactionSuccessful();
                    int count = meta.getCount();
                    int page = meta.getPage();
                    meta.getLimit();
                    // Count and page number come from the meta read before the transaction began.
                    return new AppointmentsPage(arrayList, count, page);
                } finally {
                    this$02.database.endTransaction();
                }
        }
    }

    public MealPlanFunction(Object dataTaken, Object param, int kind) {
        this.kind = kind;
        this.first = dataTaken;
        this.second = param;
    }
}
