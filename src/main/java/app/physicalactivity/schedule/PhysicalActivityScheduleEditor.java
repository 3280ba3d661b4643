/*
 * Presents a PhysicalActivitySchedule as a meal item whose text lists each activity choice label,
 * joined by the localized "or" word.
 */
package app.physicalactivity.schedule;

import android.content.Context;
import android.text.TextUtils;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;

import java.util.ArrayList;
import java.util.List;

import entity.BaseEntity;
import base.BaseMealItem;

import app.physicalactivity3.PhysicalActivityChoiceView;
import app.physicalactivity3.PhysicalActivityComponentChoice;


public final class PhysicalActivityScheduleEditor extends BaseMealItem {
    public PhysicalActivitySchedule schedule;

    public PhysicalActivityScheduleEditor(Context context, PhysicalActivitySchedule schedule) {
        super(context, schedule);
        this.schedule = schedule;
        // Attaching the application's DAO session lets schedule.getActivities() load the choices
        // instead of throwing DaoException.
        schedule.daoSession = ((Application)context.getApplicationContext()).getDaoSession();
    }

    @Override
    public final String toString() {
        final List<PhysicalActivityChoiceView> viewModels = new ArrayList<>();
        for (PhysicalActivityComponentChoice choice : schedule.getActivities()) {
            viewModels.add(new PhysicalActivityChoiceView(context, choice));
        }
        List<String> labels = new ArrayList<>();
        for (PhysicalActivityChoiceView viewModel : viewModels) {
            labels.add(viewModel.getChoiceLabel());
        }
        // The view_word_or string is surrounded by spaces between labels; an empty schedule yields
        // an empty string.
        return TextUtils.join(" " + context.getString(R.string.view_word_or) + " ", labels);
    }

    @Override
    public final void setEntity(BaseEntity entity) {
        // Only the schedule reference changes; an entity that is not a schedule fails the cast.
        this.schedule = (PhysicalActivitySchedule) entity;
    }
}
