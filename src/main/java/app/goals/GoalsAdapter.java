/*
 * Backs a dialog list of goals laid out as one header row, the current goals, and then, if any
 * goals are finished, a "finished" title row followed by the finished goals. getCount,
 * getItemViewType and getItem share the same position arithmetic: position 0 is the header and
 * position goals.size()+1 is the title. getView picks a layout from the view type and fills it.
 * Goal rows show a date and text, plus a status icon whenever the goal is not in progress.
 */
package app.goals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.goal.GoalListItem;
import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.GoalStatus;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

import androidx.core.content.ContextCompat;

import com.mikepenz.iconics.IconicsDrawable;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class GoalsAdapter extends BaseAdapter {

  /**
   * The adapter reads both lists on every call. Any change to them shows up only after the list
   * view refreshes.
   */
  public Context context;
  public List<GoalListItem> goals;
  public List<GoalListItem> finishedGoals;

  public GoalsAdapter(Context context, List<GoalListItem> goals, List<GoalListItem> finishedGoals) {
    this.context = context;
    this.goals = goals;
    this.finishedGoals = finishedGoals;
  }

  @Override
  public int getCount() {
    // The 1 is the header row. The title row is added only when there are finished goals. Example:
    // 2 goals and 3 finished give 2+3+1+1 = 7 rows.
    int result = goals.size() + finishedGoals.size() + 1;
    if (finishedGoals.size() > 0) {
      result++;
    }
    return result;
  }

  @Override
  public int getViewTypeCount() {
    // Must match the three values that getItemViewType returns: 0 for the header, 1 for a goal, 2
    // for the title.
    return 3;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) return 0;
    // When no goals are finished, getCount stops at goals.size()+1, so this position is never
    // asked for.
    if (position == goals.size() + 1) return 2;
    return 1;
  }

  @Override
  public GoalListItem getItem(int position) {
    if (position == 0) return null;
    if (position == goals.size() + 1) return null;

    // Current goals sit at positions 1..goals.size(). Finished goals start after the title row, so
    // 2 is subtracted. Example with 2 goals: position 4 maps to finishedGoals.get(0).
    return position <= goals.size() ?
        goals.get(position - 1) : finishedGoals.get(position - goals.size() - 2);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so ids are not stable when the lists change.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    View view = convertView;

    LayoutInflater inflater = LayoutInflater.from(context);

    // A view is only inflated when no convertView is given; inflated and recycled rows are both
    // filled below.
    {
      // The view type selects both the layout to inflate and the views to fill. A recycled
      // convertView comes from the same type, so the lookups by id succeed.
      int type = getItemViewType(position);
      switch (type) {
        case 0:
          if (view == null) view = inflater.inflate(R.layout.dialog_header, parent, false);

          TextView title = view.findViewById(R.id.dialog_header_tv_title);
          TextView subtitle = view.findViewById(R.id.dialog_header_tv_subtitle);

          title.setText(context.getResources().getString(R.string.dialog_goals_header_title));
          subtitle.setText(context.getResources().getString(R.string.dialog_goals_header_subtitle));

          break;
        case 1:
          if (view == null) view = inflater.inflate(R.layout.field, parent, false);

          TextView goalDate = view.findViewById(R.id.field_tv_title);
          TextView text = view.findViewById(R.id.field_tv_content);
          IconicsImageView icon = view.findViewById(R.id.field_tv_icon);

          int iconSize =
              context.getResources().getDimensionPixelSize(R.dimen.field_icon_size);

          // Only the height of the existing layout params is kept. The width is replaced by a
          // fixed dimension, so the date column lines up across rows.
          ViewGroup.LayoutParams params = goalDate.getLayoutParams();

          RelativeLayout.LayoutParams dateParams =
              new RelativeLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.goals_dialog_field_title_width),params.height);

          goalDate.setLayoutParams(dateParams);

          GoalListItem goal = getItem(position);
          // getItem returns null only at the header and title positions, which never have type 1.
          if (goal != null) {
            goalDate.setText(
                new SimpleDateFormat("dd MMM", Locale.getDefault()).format(goal.goal.deadline));
            text.setText(goal.toString());

            // Only goals that are not in progress show an icon. The else branch hides it again on
            // a recycled row.
            if (!goal.goal.status.equals(GoalStatus.IN_PROGRESS)) {
              icon.setVisibility(View.VISIBLE);

              IconicsDrawable drawable = new IconicsDrawable(context);
              // The icon is chosen by enum ordinal, so this depends on the declaration order in
              // GoalStatus: ordinal 1 gets a check, 2 a cross, and any other ordinal a minus.
              switch (goal.goal.status.ordinal()) {
                case 1:
                  drawable.icon(CommunityMaterial.Icon.cmd_check);
                  break;
                case 2:
                  drawable.icon(CommunityMaterial.Icon.cmd_close);
                  break;
                default:
                  drawable.icon(CommunityMaterial.Icon.cmd_minus);
              }
              // The colour follows the same ordinal split as the icon. The colours are read
              // through the goal's own context, not the adapter's.
              switch (goal.goal.status.ordinal()) {
                case 1:
                  drawable.color(ContextCompat.getColor(goal.context, R.color.primary));
                  break;
                case 2:
                  drawable.color(ContextCompat.getColor(goal.context, R.color.red_60));
                  break;
                default:
                  drawable.color(
                      ContextCompat.getColor(goal.context, R.color.gray_alternative_70));
              }
              drawable.sizePx(iconSize);

              icon.setIcon(drawable);
            } else {
              icon.setVisibility(View.GONE);
            }
          }
          break;
        case 2:
          if (view == null) view = inflater.inflate(R.layout.dialog_title, parent, false);

          TextView titleText = view.findViewById(R.id.dialog_title_tv_title);

          // The title row is static text and has no item behind it.
          titleText.setText(context.getResources().getString(R.string.dialog_goals_title_finished));
          break;
      }
    }

    return view;
  }
}
