/*
 * List item wrapping a CommonMeasure. setEntity casts whatever entity it receives and keeps it in
 * measure, so any other entity type throws ClassCastException.
 */
package measure.view;

import android.content.Context;

import co.torravel.nutrium.commonmeasure.CommonMeasure;

import entity.BaseEntity;
import base.BaseMealItem;

public final class MeasureItem extends BaseMealItem {

    public CommonMeasure measure;

    public MeasureItem(Context context, CommonMeasure entity) {
        super(context, entity);
    }

    @Override
    public final void setEntity(BaseEntity entity) {
        this.measure = (CommonMeasure) entity;
    }
}
