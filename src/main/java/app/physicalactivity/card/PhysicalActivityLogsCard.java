package app.physicalactivity.card;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import activitylogs.PhysicalActivityLog2;

import analytics.EventPropertiesWithoutValue;

import cards.ListCard;

import co.torravel.ikarian.R;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesViewModel;

import com.mikepenz.iconics.view.IconicsImageView;

import app.conversation.professional.ViewModelResultConsumer;

import dates.ConstantsHolder;

import entity.BaseEntity;

import app.conversation3.SwitchFunction;

import app.dispatch2.EventHandler;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import javax.measure.unit.Unit;

import app.ui.enumitems.UnitOfMeasurementItem;

import utility.NumberFormatter;

import observers.CallbackObserver;

import reactive.CartSingle;

/**
 * List card of physical activity logs; each row can open the record screen and has an options menu
 * for edit and remove.
 */
public final class PhysicalActivityLogsCard extends ListCard<PhysicalActivityLog2> {
  public final PhysicalActivitiesHost activityHost;
  public final List<PhysicalActivityLog2> logs;

  public PhysicalActivityLogsCard(
          Context context,
          PhysicalActivitiesHost host,
          List<PhysicalActivityLog2> logs,
          Integer limit
  ) {
    super(
            context,
            context.getResources().getString(R.string.card_physical_activity_logs_title),
            context.getResources().getString(R.string.card_physical_activity_logs_subtitle),
            logs,
            limit
    );
    this.logs = logs;
    this.activityHost = host;
  }

  /**
   * Layout inflated for each row of the list.
   */
  @Override public final int e() {
    return R.layout.physical_activity_log_item;
  }

  /**
   * Layout shown in place of the list when there are no logs.
   */
  @Override public final void i() {
    s = R.layout.card_physical_activity_logs_empty_content;
  }

  /**
   * Binds the log at the given position into the row view and returns that same view, so the list
   * index must match the logs list passed in.
   */
  @Override public final View g(
    int position, it.gmariotti.cardslib.library.prototypes.a_2.d_2 convertView, View parent
  ) {
    final PhysicalActivityLog2 log = logs.get(position);
    final ConstraintLayout baseLayout =
      parent.findViewById(R.id.physical_activity_log_item_cl_base);
    final TextView tvActivityName =
      parent.findViewById(R.id.physical_activity_log_item_tv_activity_name);
    final TextView tvStartDate =
      parent.findViewById(R.id.physical_activity_log_item_tv_date);
    final TextView tvDurationAndImported =
      parent.findViewById(R.id.physical_activity_log_item_tv_duration_and_imported);
    final TextView tvEnergy =
      parent.findViewById(R.id.physical_activity_log_item_tv_energy);
    final AppCompatImageView ivLiked =
      parent.findViewById(R.id.physical_activity_log_item_iv_liked);
    final IconicsImageView ivViewOptions =
      parent.findViewById(R.id.physical_activity_log_item_iv_view_options);

    // name of the activity
    tvActivityName.setText(log.getActivityName());
    // date
    tvStartDate.setText(
      String.format(
        "%s, %s",
        ConstantsHolder.formatDate(log.entity.date, log.settings),
        ConstantsHolder.formatTime(log.entity.date, log.settings)
      )
    );
    // duration and is automatic log
    tvDurationAndImported.setText(
      String.format(
        "%s%s",
        log.getDurationText(),
        log.entity.automatic ?
          (
            " (" +
              a.getString(R.string.model_physical_activity_log_is_automatic_log) +
              ")"
          ) : ""
      )
    );
    // energy
    final Unit energyUomCommon =
      UnitOfMeasurementItem.forEnergy(log.settings).toUnit();
    // A null energy shows as a dash, still followed by the unit symbol; otherwise the integer
    // value is converted from the settings' measurement unit to the display unit before
    // formatting.
    tvEnergy.setText(
      String.format(
        "%s %s",
        log.entity.energy == null ? "-" : NumberFormatter.format(
          UnitOfMeasurementItem.forEnergy(log.settings).measurement.getUnit()
            .getConverterTo(energyUomCommon).convert(log.entity.energy.intValue())
        ),
        UnitOfMeasurementItem.symbolFor(energyUomCommon)
      )
    );
    // automatic logs don't open the record screen
    if (!log.entity.automatic) {
      // Only manual logs get a click listener, so tapping an automatic log does nothing.
      baseLayout.setOnClickListener(new PhysicalActivityLogClickListener(this, log));
    }
    // options menu
    PopupMenu popupMenu = new PopupMenu(a, ivViewOptions);
    // A new popup menu is built on every bind, so its edit visibility always matches the current
    // log.
    popupMenu.getMenuInflater().inflate(R.menu.menu_record_options, popupMenu.getMenu());
    // Edit is hidden for automatic logs, matching the row click rule, but remove stays available
    // for every log.
    popupMenu.setOnMenuItemClickListener(new PhysicalActivityMenuItemClickListener(log));
    popupMenu.getMenu().findItem(R.id.menu_record_options_i_edit).setVisible(
      !log.entity.automatic
    );
    ivViewOptions.setOnClickListener(new PhysicalActivityMenuClickListener(popupMenu));

    return parent;
  }

  public interface PhysicalActivitiesHost {}

  /**
   * Inner class because both actions reach the card's host, which is cast to
   * PhysicalActivitiesActivity and throws if the host is anything else.
   */
  public final class PhysicalActivityMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PhysicalActivityLog2 log;

    public PhysicalActivityMenuItemClickListener(PhysicalActivityLog2 log) {
      this.log = log;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
      final BaseEntity baseEntity = log.entity;
      switch (item.getItemId()) {
        case R.id.menu_record_options_i_edit:
          // Logs the edit click to analytics before opening the record screen with the log's id.
          PhysicalActivitiesActivity host = (PhysicalActivitiesActivity) activityHost;
          host.analytics.logEvent("click_edit_physical_activity",
            new EventPropertiesWithoutValue("physical_activity", null, "patient_physical_activity"));
          Intent intent = new Intent(host, PhysicalActivityRecordActivity.class);
          intent.putExtra("parcelable.physical_act_log.id", baseEntity.id);
          host.startActivity(intent);
          break;
        case R.id.menu_record_options_i_remove:
          PhysicalActivitiesViewModel viewModel = ((PhysicalActivitiesActivity) activityHost).viewModel;
          CompositeDisposable disposables = viewModel.disposables;
          // Removal runs after the repository loads; the observer is added to the view model's
          // disposables so it is cleared with the view model.
          CartSingle removal = viewModel.repository.load().flatMap(new SwitchFunction(viewModel, baseEntity, 2));
          EventHandler onSuccess = new EventHandler(viewModel, 4);
          ViewModelResultConsumer onError = new ViewModelResultConsumer(viewModel, 2);
          CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
          removal.subscribe(observer);
          disposables.add(observer);
          break;
        default:
          break;
      }
      // Returning false reports the click as not consumed for every item, including handled ones.
      return false;
    }
  }

  /**
   * Opens the row's options menu when the options icon is tapped.
   */
  public static final class PhysicalActivityMenuClickListener implements View.OnClickListener {
    public final PopupMenu menu;

    public PhysicalActivityMenuClickListener(PopupMenu menu) {
      this.menu = menu;
    }

    @Override
    public void onClick(View v) {
      menu.show();
    }
  }
}
