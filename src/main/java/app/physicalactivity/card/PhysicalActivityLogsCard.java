/*
 * Shows a list card of physical activity logs, one row per log up to an optional limit, and
 * attaches each row's tap and options-menu handlers. initChildren sets the row count, and the card
 * framework then calls setupChildView for each position. That method reads the log at that index
 * from the shared list, fills the row's text and attaches the listeners. Manual logs open the
 * record screen on tap or through the menu's edit item, and the remove item deletes through the
 * host's view model. The menu actions cast the host to the physical activities activity, so any
 * other host type fails there.
 */
package app.physicalactivity.card;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import activitylog.PhysicalActivityLogItem;
import analytics.EventPropertiesWithoutValue;
import co.torravel.ikarian.R;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesViewModel;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import it.gmariotti.cardslib.library.prototypes.CardWithList;
import java.util.ArrayList;
import java.util.List;
import javax.measure.unit.Unit;
import app.ui.enumitems.UnitOfMeasurementItem;
import utility.DateTimeUtils;
import utility.NumberFormatter;

public final class PhysicalActivityLogsCard extends CardWithList {
  public final PhysicalActivitiesHost activityHost;
  /**
   * Read by index in setupChildView, so its order is the row order and it must not hold fewer logs
   * than the rows initChildren created.
   */
  public final List<PhysicalActivityLogItem> logs;
  /**
   * Null means no cap; e.g. a limit of 3 with 5 logs gives 3 rows, and a limit of 10 with 5 logs
   * gives 5.
   */
  public final Integer limit;

  public PhysicalActivityLogsCard(
          Context context,
          PhysicalActivitiesHost host,
          List<PhysicalActivityLogItem> logs,
          Integer limit
  ) {
    super(context, R.layout.card_physical_activity_logs_layout);
    setTitle(context.getResources().getString(R.string.card_physical_activity_logs_title));
    this.logs = logs;
    this.limit = limit;
    this.activityHost = host;
  }

  /** One row per log, at most limit rows when a limit is given. */
  @Override protected List<ListObject> initChildren() {
    List<ListObject> children = new ArrayList<>();
    // Math.min keeps every position inside logs, so logs.get in setupChildView never reads past
    // the end.
    int count = limit == null ? logs.size() : Math.min(limit, logs.size());
    for (int i = 0; i < count; i++) {
      // The list objects carry no data; each row's content is looked up from logs by its position.
      children.add(new DefaultListObject(this));
    }
    return children;
  }

  @Override public final int getChildLayoutId() {
    return R.layout.physical_activity_log_item;
  }

  @Override protected final void initCard() {
    setEmptyViewViewStubLayoutId(R.layout.card_physical_activity_logs_empty_content);
  }

  @Override public final View setupChildView(
    int position, ListObject convertView, View parent, ViewGroup container
  ) {
    // Position indexes logs directly, which holds because initChildren never creates more rows
    // than there are logs.
    final PhysicalActivityLogItem log = logs.get(position);
    final View baseLayout =
      parent.findViewById(R.id.physical_activity_log_item_cl_base);
    final TextView tvActivityName =
      parent.findViewById(R.id.physical_activity_log_item_tv_activity_name);
    final TextView tvStartDate =
      parent.findViewById(R.id.physical_activity_log_item_tv_date);
    final TextView tvDurationAndImported =
      parent.findViewById(R.id.physical_activity_log_item_tv_duration_and_imported);
    final TextView tvEnergy =
      parent.findViewById(R.id.physical_activity_log_item_tv_energy);
    final View ivLiked =
      parent.findViewById(R.id.physical_activity_log_item_iv_liked);
    final View ivViewOptions =
      parent.findViewById(R.id.physical_activity_log_item_iv_view_options);
    // name of the activity
    tvActivityName.setText(log.getDisplayName());
    // date
    tvStartDate.setText(DateTimeUtils.format(DateTimeUtils.toLocalDateTime(log.log.date)));
    // duration and is automatic log
    tvDurationAndImported.setText(
      String.format(
        "%s%s",
        log.getDurationText(),
        log.log.automatic ?
          (
            " (" +
              context.getString(R.string.model_physical_activity_log_is_automatic_log) +
              ")"
          ) : ""
      )
    );
    // energy
    final Unit energyUomCommon =
      UnitOfMeasurementItem.forEnergy(context).toUnit();
    // A null energy shows as a dash, still followed by the unit symbol; otherwise the integer
    // value is converted from kilocalories, as stored, to the settings' display unit before
    // formatting.
    tvEnergy.setText(
      String.format(
        "%s %s",
        log.log.energyKcal == null ? "-" : NumberFormatter.format(
          new UnitOfMeasurementItem(context, UnitOfMeasurement.KILOCALORIE).toUnit()
            .getConverterTo(energyUomCommon).convert(log.log.energyKcal.intValue())
        ),
        UnitOfMeasurementItem.symbolFor(energyUomCommon)
      )
    );
    // liked by the professional
    ivLiked.setVisibility(log.log.lastSyncDate != null ? View.VISIBLE : View.GONE);
    // automatic logs don't open the record screen
    if (!log.log.automatic) {
      // The listener keeps this card for its context and the log for its id.
      baseLayout.setOnClickListener(new PhysicalActivityLogClickListener(this, log));
    }
    // options menu
    PopupMenu popupMenu = new PopupMenu(context, ivViewOptions);
    // A new menu is built on each bind, so its listener and edit visibility always match the log
    // now shown in the row.
    popupMenu.getMenuInflater().inflate(R.menu.menu_record_options, popupMenu.getMenu());
    popupMenu.setOnMenuItemClickListener(new PhysicalActivityMenuItemClickListener(log));
    // Hiding edit on automatic logs follows the tap rule above; remove stays visible for every
    // log.
    popupMenu.getMenu().findItem(R.id.menu_record_options_i_edit).setVisible(
      !log.log.automatic
    );
    // The popup appears only when the options icon is tapped, not when the row itself is tapped.
    ivViewOptions.setOnClickListener(new PhysicalActivityMenuClickListener(popupMenu));
    // The row view from the framework is filled in place and returned.
    return parent;
  }

  /**
   * Empty marker interface; the menu handler casts it to the physical activities activity to reach
   * its analytics and view model.
   */
  public interface PhysicalActivitiesHost {}

  /**
   * Inner rather than static so it can read the card's activityHost.
   */
  public final class PhysicalActivityMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PhysicalActivityLogItem log;

    public PhysicalActivityMenuItemClickListener(PhysicalActivityLogItem log) {
      this.log = log;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
      int itemId = item.getItemId();
      // Edit logs an analytics event first, then opens the record screen with the same id extra
      // that a row tap uses.
      if (itemId == R.id.menu_record_options_i_edit) {
        PhysicalActivitiesActivity host = (PhysicalActivitiesActivity) activityHost;
        host.analytics.logEvent("click_edit_physical_activity",
          new EventPropertiesWithoutValue("physical_activity", null, "patient_physical_activity"));
        Intent intent = new Intent(host, PhysicalActivityRecordActivity.class);
        intent.putExtra("parcelable.physical_act_log.id", log.log.id);
        host.startActivity(intent);
      } else if (itemId == R.id.menu_record_options_i_remove) {
        // Removal runs in the view model, whose disposables end it with the screen.
        PhysicalActivitiesViewModel viewModel = ((PhysicalActivitiesActivity) activityHost).viewModel;
        viewModel.delete(log.log);
      }
      // Returns false, marking the click as not consumed, after the chosen action has already run.
      return false;
    }
  }

  /**
   * Static because it needs only the popup, not the card.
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
