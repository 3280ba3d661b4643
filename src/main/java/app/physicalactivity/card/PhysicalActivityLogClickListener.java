/*
 * Opens the record screen for one physical activity log when its row is tapped, starting it from
 * the card's context with the log's id as an extra.
 */
package app.physicalactivity.card;

import android.content.Intent;
import android.view.View;

import activitylog.PhysicalActivityLogItem;

import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;

public final class PhysicalActivityLogClickListener implements View.OnClickListener {
  public final PhysicalActivityLogsCard card;
  public final PhysicalActivityLogItem log;

  public PhysicalActivityLogClickListener(PhysicalActivityLogsCard card, PhysicalActivityLogItem log) {
    this.card = card;
    this.log = log;
  }

  @Override public final void onClick(View v) {
    Intent intentToRecordLog = new Intent(card.context, PhysicalActivityRecordActivity.class);
    // This extra key must match the one the card's edit menu item uses, so both paths open the
    // same log.
    intentToRecordLog.putExtra("parcelable.physical_act_log.id", log.log.id);
    card.context.startActivity(intentToRecordLog);
  }
}
