/*
 * Serves as a second LiveData observer shared by several screens, casting modules and the emitted
 * value by kind. Its branches fill the dashboard drawer's profile from header state, recompute
 * chart zoom bounds, set the unit suffix on an activity input, choose the appointments empty
 * message, set the shopping list title, and swap the cursor behind the water intake chart. The
 * last three cases hand their value to static helpers of the payment library. A null value is
 * ignored where the branch checks for it.
 */
package app.avatardialog;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import co.torravel.ikarian.R;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardUiState;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;
import co.torravel.nutrium.shoppinglist.view.ShoppingListFragment;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity;
import co.torravel.nutrium.professionalappointment.view.AppointmentsFragment;

import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.ruesga.timelinechart.TimelineChartView;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionData;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.model.FragmentConfig;
import com.stripe.android.view.PaymentMethodsActivity;

import kotlin.Result;
import chart.ChartParams;
import pool.Pair;
import chart.ChartCursor;

import java.util.Objects;

public final class TargetedObserver implements Observer {
    /**
     * Kinds 0 to 7 have their own case; any other value takes the default branch, which expects a
     * PaymentMethodsActivity.
     */
    public final int kind;
    public final Object modules;

    public TargetedObserver(Object obj, int kind) {
        this.kind = kind;
        this.modules = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                final ProfessionalDashboardActivity professionalDashboardActivity = (ProfessionalDashboardActivity) this.modules;
                ProfessionalDashboardUiState.HeaderUiState headerUiState = (ProfessionalDashboardUiState.HeaderUiState) obj;
                Objects.requireNonNull(professionalDashboardActivity);
                // A null header state leaves the drawer unchanged.
                if (headerUiState != null) {
                    AccountHeader accountHeader = professionalDashboardActivity.dashboardPresenter.accountHeader;
                    ProfileDrawerItem profile = new ProfileDrawerItem();
                    profile.withIdentifier(headerUiState.getId());
                    profile.withName(headerUiState.getName());
                    profile.withEmail(headerUiState.getEmail());
                    Bitmap bitmap = headerUiState.getAvatar();
                    profile.withIcon(bitmap);
                    profile.withNameShown(true);
                    // The first state adds the profile; later states update the profile with the
                    // same identifier.
                    if (accountHeader.getActiveProfile() == null) {
                        accountHeader.addProfiles(profile);
                        return;
                    } else {
                        accountHeader.updateProfile(profile);
                        return;
                    }
                }
                return;
            case 1:
                MeasurementTypeDetailsViewModel measurementTypeDetailsViewModel = (MeasurementTypeDetailsViewModel) this.modules;
                Pair pair = (Pair) obj;
                ChartParams value = measurementTypeDetailsViewModel.params.getValue();
                // Bounds are recomputed only when params hold entries and the pair's first value
                // is non-null; the bounds come from the current entries, not from the pair.
                if (value != null && !value.entries.isEmpty() && pair.first != null) {
                    measurementTypeDetailsViewModel.zoomRange.postValue(measurementTypeDetailsViewModel.computeEntryBounds(measurementTypeDetailsViewModel.params.getValue().entries));
                    return;
                }
                return;
            case 2:
                PhysicalActivityRecordActivity physicalActivityRecordActivity = (PhysicalActivityRecordActivity) this.modules;
                UnitOfMeasurement unitOfMeasurement = (UnitOfMeasurement) obj;
                Objects.requireNonNull(physicalActivityRecordActivity);
                // A null unit leaves the current suffix in place.
                if (unitOfMeasurement != null) {
                    physicalActivityRecordActivity.binding.valueInputLayout.setSuffixText(unitOfMeasurement.getSymbol());
                    return;
                }
                return;
            case 3:
                AppointmentsFragment appointmentsFragment = (AppointmentsFragment) this.modules;
                Integer num = (Integer) obj;
                Objects.requireNonNull(appointmentsFragment);
                // 1 selects the previous-appointments empty text; any other value, such as 0,
                // selects the next-appointments text.
                if (num.intValue() == 1) {
                    appointmentsFragment.emptyMessage.postValue(appointmentsFragment.getString(R.string.professional_appointments_previous_empty));
                    return;
                } else {
                    appointmentsFragment.emptyMessage.postValue(appointmentsFragment.getString(R.string.professional_appointments_next_empty));
                    return;
                }
            case 4:
                ShoppingListFragment shoppingListFragment = (ShoppingListFragment) this.modules;
                String str = (String) obj;
                // getActivity is null while the fragment is detached, and then the title is left
                // unchanged.
                if (shoppingListFragment.getActivity() != null) {
                    shoppingListFragment.getActivity().setTitle(str);
                    return;
                }
                return;
            case 5:
                final WaterIntakeActivity waterIntakeActivity = (WaterIntakeActivity) this.modules;
                ChartCursor cursor = (ChartCursor) obj;
                Objects.requireNonNull(waterIntakeActivity);
                if (cursor != null) {
                    TimelineChartView timelineChartView = waterIntakeActivity.binding.timelineChart;
                    // Locking on the chart's q3 field keeps this cursor swap from interleaving
                    // with other code that locks on it.
                    synchronized (timelineChartView.q3) {
                        timelineChartView.c(cursor);
                        // Taken before c is reassigned, so it records whether a cursor was set
                        // before this one, and is then passed to p.
                        boolean hadCursor = timelineChartView.c != null;
                        timelineChartView.n();
                        timelineChartView.q();
                        timelineChartView.c = cursor;
                        timelineChartView.d = 0;
                        timelineChartView.p(hadCursor);
                        // Observers are registered on the new cursor only after it is stored; f3
                        // is registered only when it is non-null.
                        timelineChartView.c.registerDataSetObserver(timelineChartView.e3);
                        TimelineChartView.c_2 contentObserver = timelineChartView.f3;
                        if (contentObserver != null) {
                            timelineChartView.c.registerContentObserver(contentObserver);
                        }
                    }
                    return;
                }
                return;
            case 6:
                // Cases 6, 7 and the default one hand the target and the value to static methods
                // of payment library classes.
                PaymentSession.a((PaymentSession) this.modules, (PaymentSessionData) obj);
                return;
            case 7:
                PaymentSheetActivity.x((PaymentSheetActivity) this.modules, (FragmentConfig) obj);
                return;
            default:
                PaymentMethodsActivity.k((PaymentMethodsActivity) this.modules, (Result) obj);
                return;
        }
    }
}
