/*
 * LiveData observer shared by several screens, with one branch per type code; each branch casts
 * the target and the value to the types it expects. Type 0 decides which appointment the
 * AppointmentsActivity card shows. It uses the selected one first, then the active or upcoming
 * one, then the latest past one, and shows an empty information card when none exists. The other
 * types tint a fitness connect button, set a preference summary, flag an address field, pass
 * orders paging data, switch the login screen, update the shopping list empty state and show water
 * intake input errors.
 */
package app.appointment.ui;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.color.MaterialColors;
import app.appointment.Appointment;
import app.avatardialog.InformationCard;
import app.orders.ui.LanbeRoOrdersFragment;
import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.appointment.AppointmentDao;
import co.torravel.nutrium.appointment.view.AppointmentsActivity;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;
import co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment;
import co.torravel.nutrium.session.view.SessionActivity;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeViewModel;

import androidx.core.content.ContextCompat;
import androidx.paging.PagingData;
import org.greenrobot.greendao.query.QueryBuilder;
import preferences.PatientPreferencesFragment;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class ViewModelObserver implements Observer {
    public final int type;
    public final Object target;

    public ViewModelObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onChanged(Object object) {
        switch (type) {
            case 0:
                AppointmentsActivity appointmentsActivity = (AppointmentsActivity) target;
                // A null value means no appointment is selected, as CalendarDayClickListener posts
                // for an empty day.
                Appointment defaultAppointment = (Appointment) object;

                int defaultValue = AppointmentsActivity.defaultValue;

                // Title and subtitle start as the selected-appointment strings. Each fallback step
                // replaces them, so the card shown carries the strings for the step that found its
                // appointment.
                String title = appointmentsActivity.getString(R.string.card_appointment_with_actions_title_selected);
                String subtitle = appointmentsActivity.getString(R.string.card_appointment_with_actions_subtitle_selected);

                if (defaultAppointment == null) {
                    // First fallback: the active or upcoming appointment from the DAO, with the
                    // next-appointment strings.
                    defaultAppointment =
                            ((Application) appointmentsActivity.getApplicationContext())
                                    .getDaoSession()
                                    .appointmentDao
                                    .findActiveOrUpcoming();
                    title = appointmentsActivity.getString(R.string.card_appointment_with_actions_title_next);
                    subtitle = appointmentsActivity.getString(R.string.card_appointment_with_actions_subtitle_next);

                    // Second fallback: the most recent past appointment, queried directly, with
                    // the last-appointment strings.
                    if (defaultAppointment == null) {
                        AppointmentDao appointmentDao = ((Application) appointmentsActivity.getApplicationContext())
                                .getDaoSession()
                                .appointmentDao;

                        // the same status id is excluded from both the appointment and the scheduling status
                        Integer excludedStatusId = 2;

                        QueryBuilder<Appointment> queryBuilder = appointmentDao.queryBuilder();
                        // Keeps appointments that began up to now, then sorts newest first and
                        // limits to 1. This yields the most recent past appointment.
                        queryBuilder
                                .where(AppointmentDao.Properties.Status.notEq(excludedStatusId))
                                .where(AppointmentDao.Properties.SchedulingStatusId.notEq(excludedStatusId))
                                .where(AppointmentDao.Properties.BeginDate.le(new Date()))
                                .orderDesc(AppointmentDao.Properties.BeginDate)
                                .limit(1);

                        List<Appointment> appointmentList = queryBuilder.list();
                        // An empty result leaves the appointment null, which leads to the empty
                        // card below.
                        defaultAppointment = appointmentList.isEmpty() ? null : appointmentList.get(0);

                        title = appointmentsActivity.getString(R.string.card_appointment_with_actions_title_last);
                        subtitle = appointmentsActivity.getString(R.string.card_appointment_with_actions_subtitle_last);
                    }
                }

                // Only one of the two cards is visible at a time. The empty card always uses the
                // next-appointment strings, not the title and subtitle computed above.
                if (defaultAppointment == null) {
                    appointmentsActivity.nextAppointmentCard.setVisibility(View.GONE);
                    appointmentsActivity.nextEmptyCard.setVisibility(View.VISIBLE);

                    InformationCard card;
                    card = new InformationCard(
                            appointmentsActivity,
                            InformationCard.layoutId,
                            R.string.card_appointment_with_actions_title_next,
                            R.string.card_appointment_with_actions_subtitle_next,
                            R.string.card_appointment_with_actions_empty);

                    // updateCard replaces a card already in the view, and setCard is used the
                    // first time, when the view has none.
                    if (appointmentsActivity.nextEmptyCard.getCard() != null) {
                        appointmentsActivity.nextEmptyCard.updateCard(card);
                    } else {
                        appointmentsActivity.nextEmptyCard.setCard(card);
                    }

                } else {
                    appointmentsActivity.nextEmptyCard.setVisibility(View.GONE);
                    appointmentsActivity.nextAppointmentCard.setVisibility(View.VISIBLE);

                    AppointmentWithActionsCard card;
                    card = new AppointmentWithActionsCard(
                            appointmentsActivity,
                            title,
                            subtitle,
                            defaultAppointment,
                            appointmentsActivity.analytics);

                    // A new card object is built on each change and swapped into the existing view
                    // in the same way as the empty card.
                    if (appointmentsActivity.nextAppointmentCard.getCard() != null) {
                        appointmentsActivity.nextAppointmentCard.updateCard(card);
                    } else {
                        appointmentsActivity.nextAppointmentCard.setCard(card);
                    }
                }
                return;
            case 1:
                PhysicalActivitiesActivity physicalActivitiesActivity = (PhysicalActivitiesActivity) target;
                // True tints the connect button with the theme's colorPrimary, and false tints it
                // with gray_50. A ColorStateList with a single empty state set applies its one
                // colour to every state.
                if ((Boolean) object) {
                    physicalActivitiesActivity.binding.includedFitness.connectButton.setIconTint(new ColorStateList(
                            new int[][] { new int[0] },
                            new int[] {
                                    MaterialColors.getColor(
                                            physicalActivitiesActivity.binding.includedFitness.connectButton,
                                            R.attr.colorPrimary)
                            }));
                } else {
                    physicalActivitiesActivity.binding.includedFitness.connectButton.setIconTint(new ColorStateList(
                            new int[][] { new int[0] },
                            new int[] {
                                    ContextCompat.getColor(
                                            physicalActivitiesActivity,
                                            R.color.gray_50)
                            }));
                }
                return;
            case 2:
                PatientPreferencesFragment patientPreferencesFragment = (PatientPreferencesFragment) target;
                // The emitted string becomes the water container preference summary as it is.
                patientPreferencesFragment.waterContainerType.setSummary((String) object);
                return;
            case 3:
                LanbeRoAddressFragment lanbeRoAddressFragment = (LanbeRoAddressFragment) target;
                int i = LanbeRoAddressFragment.DEFAULT_ARG;
                // The Boolean is passed to setFieldError, together with the address input layout.
                lanbeRoAddressFragment.setFieldError((Boolean) object, lanbeRoAddressFragment.binding.addressInputLayout);
                return;
            case 4:

                LanbeRoOrdersFragment lanbeRoOrdersFragment = (LanbeRoOrdersFragment) target;
                // Each PagingData is passed to the orders adapter with the fragment's view
                // lifecycle, not the fragment's own lifecycle.
                lanbeRoOrdersFragment.ordersAdapter.observe(lanbeRoOrdersFragment.getViewLifecycleOwner().getLifecycle(), (PagingData) object);
                return;
            case 5:

                SessionActivity sessionActivity = (SessionActivity) target;
                Boolean showProfessionalSelectLogin = (Boolean) object;
                String str2 = SessionActivity.passwordResetUrl;
                Objects.requireNonNull(sessionActivity);
                // Only true switches from the login form to the professional selection view,
                // putting the application name into the welcome title. False leaves the screen
                // unchanged.
                if (showProfessionalSelectLogin) {
                    sessionActivity.hideProgressDialog();
                    sessionActivity.hideProgressDialog();
                    sessionActivity.mProfessionalSelectLoginTitle.setText(sessionActivity.getString(
                            R.string.professional_select_login_welcome_to_app,
                            sessionActivity.getString(
                                    R.string.application_name)));
                    sessionActivity.mLoginView.setVisibility(View.GONE);
                    sessionActivity.mProfessionalSelectLoginView.setVisibility(View.VISIBLE);
                }
                return;
            case 6:
                ShoppingListViewModel shoppingListViewModel = (ShoppingListViewModel) target;
                // Only true is acted on, by posting false to emptyVisible; false changes nothing.
                if (((Boolean) object)) {
                    shoppingListViewModel.emptyVisible.postValue(false);
                    return;
                }
                return;
            default:
                RecordWaterIntakeActivity recordWaterIntakeActivity = (RecordWaterIntakeActivity) target;
                int i3 = RecordWaterIntakeActivity.DEFAULT_FLAG;
                Objects.requireNonNull(recordWaterIntakeActivity);
                RecordWaterIntakeViewModel.InputValidation inputValidation = (RecordWaterIntakeViewModel.InputValidation) object;
                // A null validation does nothing. Otherwise ordinal 1 shows the greater-than-zero
                // error, ordinal 2 shows the maximum-value error, and any other ordinal clears the
                // error. This depends on the enum's declaration order, so reordering
                // InputValidation changes which message shows.
                if (inputValidation != null) {
                    int ordinal = inputValidation.ordinal();
                    if (ordinal == 1) {
                        recordWaterIntakeActivity.binding.quantityLayout.setError(recordWaterIntakeActivity.getString(R.string.activity_record_water_intake_error_greater_that_zero));
                        return;
                    }
                    if (ordinal == 2) {
                        recordWaterIntakeActivity.binding.quantityLayout.setError(recordWaterIntakeActivity.getString(R.string.activity_record_water_intake_error_max_value));
                        return;
                    }
                    recordWaterIntakeActivity.binding.quantityLayout.setError(null);
                    return;
                }
                return;
        }
    }
}
