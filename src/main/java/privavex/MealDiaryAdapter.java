/*
 * A RecyclerView adapter that shows one row per meal for a date. Each row numbers the meal among
 * earlier meals of the same type, shows a title, a liked icon and a status emoticon tinted by
 * status, and can show a camera badge. The adapter keeps its own copy of the meal list. Each
 * holder reaches back to the adapter through getAdapter, and MealClickListener uses that link to
 * read the list and the mutable date when a row is tapped.
 */
package privavex;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.CalreTraSettings;

import co.torravel.ikarian.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.mikepenz.iconics.view.IconicsImageView;

import app.ui.enumitems.MealWrapperStatusItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ui.ViewInflater;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;

import com.mikepenz.iconics.IconicsDrawable;

import androidx.core.content.ContextCompat;


public final class MealDiaryAdapter extends RecyclerView.Adapter {
    /**
     * Not final: MealClickListener reads it on each click, so assigning a new date changes later
     * intents without a rebind.
     */
    public Date date;
    public final Context context;
    /**
     * A private copy made in the constructor, so later changes to the caller's list do not reach
     * the adapter.
     */
    public final ArrayList<CalreTraSettings> meals;

    public final class MealViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView timeText;
        public IconicsImageView statusIcon;
        public IconicsImageView cameraIcon;
        public ShapeableImageView likedIcon;

        /**
         * Views are looked up once per holder, not on each bind.
         */
        public MealViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.item_meal_wrapper_tv_meal_name);
            this.timeText = (TextView) view.findViewById(R.id.item_meal_wrapper_tv_meal_time);
            this.statusIcon = (IconicsImageView) view.findViewById(R.id.item_meal_wrapper_iiv_status);
            this.cameraIcon = (IconicsImageView) view.findViewById(R.id.item_meal_wrapper_iiv_camera);
            this.likedIcon = (ShapeableImageView) view.findViewById(R.id.item_meal_wrapper_siv_liked);
            // The listener keeps the holder rather than a position, so it resolves the meal when
            // the click happens.
            view.setOnClickListener(new MealClickListener(this));
            // The fade from 10% to full opacity over 500 ms runs when a holder is created, not
            // each time it is rebound.
            Animation animation = new AlphaAnimation(0.1f, 1.0f);
            animation.setDuration(500);
            this.itemView.startAnimation(animation);
        }

        MealDiaryAdapter getAdapter() {
            return MealDiaryAdapter.this;
        }
    }

    public MealDiaryAdapter(Context context, List<CalreTraSettings> meals, Date date) {
        this.context = context;
        this.date = date;
        this.meals = new ArrayList<>(meals);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MealViewHolder mealViewHolder = (MealViewHolder) viewHolder;
        CalreTraSettings mealInfoItem = (CalreTraSettings) this.meals.get(position);
        TextView textView = mealViewHolder.nameText;
        // Only the meal's time of day is kept and placed on today's date, so meals compare by
        // clock time alone.
        DateTime dateTime = new DateTime().withTime(mealInfoItem.getMealConfig().getDateTime().toLocalTime());
        int i = 1;

        // Number this meal among the earlier meals of the same type
        for (CalreTraSettings meal : mealViewHolder.getAdapter().meals) {
            // The loop stops at the first meal later than this one, so the count assumes the list
            // is sorted by time; meals at an equal time still count. Example: breakfasts at 08:00
            // and 10:00 before this 12:00 breakfast give i = 3.
            AbstractInstant dateTime2 = new DateTime().withTime(meal.getMealConfig().getDateTime().toLocalTime());
            if (dateTime2.isBefore(dateTime) || dateTime2.isEqual(dateTime)) {
                // Comparing configs with equals skips the meal itself, and only meals of the same
                // type are counted.
                if (!meal.getMealConfig().equals(mealInfoItem.getMealConfig()) && meal.getMealConfig().getMealType().equals(mealInfoItem.getMealConfig().getMealType())) {
                    i++;
                }
            } else {
                break;
            }
        }

        // The name is built from the meal's 1-based rank among meals of its type.
        textView.setText(mealInfoItem.getMealName(Integer.valueOf(i)));
        mealViewHolder.timeText.setText(mealInfoItem.getTitle());
        // The liked icon shows only for enabled meals.
        mealViewHolder.likedIcon.setVisibility(mealInfoItem.isEnabled() ? View.VISIBLE : View.GONE);

        MealWrapperStatusItem mealWrapperStatusItem = mealInfoItem.getDefaultSettings();
        IconicsDrawable iconDrawable = mealViewHolder.statusIcon.getIcon();
        String name;
        // Status ordinal 0 gives a happy face, 2 a sad face and 3 a help icon; ordinal 1 and any
        // other value give a neutral face.
        switch (mealWrapperStatusItem.status.ordinal()) {
            case 0:
                name = "cmd-emoticon-happy-outline";
                break;
            case 2:
                name = "cmd-emoticon-sad-outline";
                break;
            case 3:
                name = "cmd-help";
                break;
            default:
                name = "cmd-emoticon-neutral-outline";
                break;
        }
        iconDrawable.icon(name);
        Context context = mealViewHolder.statusIcon.getContext();
        // 50 dp converted to pixels. For example, a density of 2.0 gives 100 px.
        int pxValue = (int) (50 * context.getResources().getDisplayMetrics().density);
        iconDrawable.sizePx(pxValue);
        iconDrawable.colorRes(mealWrapperStatusItem.getColor());
        Context context2 = mealViewHolder.statusIcon.getContext();
        int i3;
        // The tint uses the same ordinals: 0 primary_lighter, 1 secondary_lighter, 2 red_30,
        // anything else gray_40.
        switch (mealWrapperStatusItem.status.ordinal()) {
            case 0:
                i3 = R.color.primary_lighter;
                break;
            case 1:
                i3 = R.color.secondary_lighter;
                break;
            case 2:
                i3 = R.color.red_30;
                break;
            default:
                i3 = R.color.gray_40;
                break;
        }
        int color = ContextCompat.getColor(context2, i3);
        // This color is applied after colorRes.
        iconDrawable.color(color);
        mealViewHolder.statusIcon.setIcon(iconDrawable);

        // The camera badge appears only when a time shift is allowed and the meal is not enabled.
        // Its background must be a GradientDrawable for the cast below to work.
        if (mealInfoItem.isTimeShiftAllowed() && !mealInfoItem.isEnabled()) {
            Drawable background = mealViewHolder.cameraIcon.getBackground();
            GradientDrawable gradientDrawable = (GradientDrawable) background;

            // Draws a 2 px border in the status color resource.
            gradientDrawable.setStroke(2, ContextCompat.getColor((Context) mealWrapperStatusItem.context, mealWrapperStatusItem.getColor()));
            mealViewHolder.cameraIcon.getIcon().colorRes(mealWrapperStatusItem.getColor());
            mealViewHolder.cameraIcon.setVisibility(View.VISIBLE);
        } else {
            // Hiding the badge explicitly matters because holders are recycled, and a badge shown
            // for an earlier meal would otherwise remain visible.
            mealViewHolder.cameraIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because the RecyclerView
        // attaches it itself.
        return new MealViewHolder(ViewInflater.inflate(parent, R.layout.item_meal_wrapper, parent, false));
    }

    @Override
    public final int getItemCount() {
        // The count comes from the adapter's own copy of the list.
        return this.meals.size();
    }
}
