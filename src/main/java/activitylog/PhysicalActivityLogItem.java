/*
 * Wraps a PhysicalActivityLog for display, supplying its name and a localized duration label.
 */
package activitylog;

import android.content.Context;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivity.PhysicalActivityItem;

import hq.SearchUtils;

import entity.BaseEntity;
import base.BaseMealItem;

public final class PhysicalActivityLogItem extends BaseMealItem {
    public PhysicalActivityLog log;

    public PhysicalActivityLogItem(Context context, BaseEntity entity) {
        super(context, entity);
        // Attaches the application's DaoSession to the log so that getActivity, reached from
        // getDisplayName, can load the linked activity. The log must already be assigned when this
        // line runs.
        log.daoSession = ((Application) context.getApplicationContext()).getDaoSession();
    }

    @Override
    public final void setEntity(BaseEntity entity) {
        log = (PhysicalActivityLog) entity;
    }

    public final String getDisplayName() {
        String name;
        // An alias with text takes priority. Otherwise the name comes from the linked activity,
        // which may require a database load.
        if (SearchUtils.hasText(log.alias)) {
            name = log.alias;
        } else {
            PhysicalActivity activity = log.getActivity();
            name = new PhysicalActivityItem(context, activity).getLocalizedName();
        }

        return name;
    }

    public final String getDurationText() {
        int units = log.durationMinutes;
        // Picks the plural form that matches the count, so 1 and 5 can use different words. The
        // number is prepended unformatted.
        String minutes = context.getResources().getQuantityString(R.plurals.unit_time_minute, units);
        return units + " " + minutes;
    }
}
