/*
 * Load-state listener shared by two screens and chosen by type: 0 treats target as an
 * AppointmentsFragment and any other value as a WaterIntakeActivity, so type and target must match
 * or the cast fails. Both branches read the adapter's item count and the refresh state, push a
 * loading flag and the empty-state visibility to the view model, and return Unit.
 */
package app.appointments.bindings;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import co.torravel.nutrium.professionalappointment.view.AppointmentsFragment;
import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsViewModel;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity;
import co.torravel.nutrium.waterintake.view.WaterIntakeViewModel;

import java.util.Objects;


public final class ViewModelCallback implements Function1<CombinedLoadStates, Unit> {

    public final int type;
    public final Object target;

    public ViewModelCallback(Object target, int type) {
      this.type = type;
      this.target = target;
    }

    @Override
    public final Unit invoke(CombinedLoadStates value) {
      Unit result = null;
      switch (type) {
          case 0:
              AppointmentsFragment outer = (AppointmentsFragment) target;
              CombinedLoadStates obj = value;
              ProfessionalAppointmentsViewModel it = outer.viewModel;
              int itemCount = outer.adapter.getItemCount();
              Objects.requireNonNull(it);
              LoadState item = obj.getRefresh();
              boolean hasItems = itemCount > 0;
              // Only the refresh state counts; append or prepend loading does not set the loading
              // flag.
              boolean isFooter = item instanceof LoadState.Loading;
              // The empty state shows only when not refreshing and the adapter holds no rows:
              // NotLoading with 0 items gives true, Loading with 0 items gives false, and any row
              // count above 0 gives false.
              boolean shouldShow = !(isFooter || hasItems);
              it.setLoading(isFooter);
              it.emptyStateVisible.postValue(shouldShow);
              it.hasAppointments.postValue(hasItems);

              result = Unit.INSTANCE;
              break;
          default:
              WaterIntakeActivity outer2 = (WaterIntakeActivity) target;
              CombinedLoadStates obj2 = value;
              WaterIntakeViewModel it2 = outer2.viewModel;
              int itemCount2 = outer2.adapter.getItemCount();
              Objects.requireNonNull(it2);
              LoadState item2 = obj2.getRefresh();
              boolean hasItems2 = itemCount2 > 0;
              boolean isFooter2 = item2 instanceof LoadState.Loading;
              boolean shouldShow2 = !(isFooter2 || hasItems2);
              it2.setLoading(isFooter2);
              it2.emptyStateVisible.postValue(shouldShow2);

              result = Unit.INSTANCE;
              break;
      }

      return result;
    }
  }
