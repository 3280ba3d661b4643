/*
 * Renders a Goal as list text. Goals other than MEASURED, and MEASURED goals whose measurement row
 * is not found, show their description. Otherwise toString loads the linked Measurement through
 * the application's DaoSession and converts its value from the type's stored unit into its display
 * unit. It then fills a per-type string resource with the value text and unit symbol.
 */
package app.goal;

import android.content.Context;

import app.dao2.DaoSession;
import app.ui.enumitems.MeasurementTypeItem;
import app.ui.enumitems.UnitOfMeasurementItem;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.enums.GoalType;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;

import java.util.Objects;

import javax.measure.Measure;
import javax.measure.unit.NonSI;
import javax.measure.unit.Unit;

import measurement.Measurement;
import measurement.MeasurementWrapper;

import utility.ResourceUtils;

import entity.BaseEntity;
import base.BaseMealItem;

public final class GoalListItem extends BaseMealItem {
    public Goal goal;

    public GoalListItem(Context context, Goal goal) {
        super(context, goal);
        DaoSession daoSession = ((Application) context.getApplicationContext()).getDaoSession();
        // goal is assigned only in setEntity, so this line needs the superclass constructor to
        // have set it already; the entity then gets the application's session.
        this.goal.daoSession = daoSession;
    }

    @Override // java.lang.Object
    public final String toString() {
        MeasurementWrapper measurementWrapper;
        Goal goal = this.goal;
        String str = goal.description;
        if (goal.goalType == GoalType.MEASURED) {
            DaoSession daoSession = ((Application) this.context.getApplicationContext()).getDaoSession();
            Measurement load = (Measurement) daoSession.measurementDao.load(goal.measurementId);
            if (load != null) {
                measurementWrapper = new MeasurementWrapper(this.context, load);
            } else {
                measurementWrapper = null;
            }
            if (measurementWrapper != null) {
                MeasurementType measurementType = ((Measurement) measurementWrapper.target).measurementType;
                Context context = measurementWrapper.context;
                // Each requireNonNull throws if the stored measurement has no type, so toString
                // ends with a NullPointerException.
                Objects.requireNonNull(measurementType);
                MeasurementTypeItem measurementTypeItem = new MeasurementTypeItem(context, measurementType);
                MeasurementType measurementType2 = ((Measurement) measurementWrapper.target).measurementType;
                Context context2 = measurementWrapper.context;
                Objects.requireNonNull(measurementType2);
                Unit unit = new MeasurementTypeItem(context2, measurementType2).getUnit();
                Context context3 = measurementWrapper.context;
                // Built only so its Unit can be compared with the display unit, which picks the
                // feet-and-inches format.
                UnitOfMeasurementItem unitOfMeasurementItem = new UnitOfMeasurementItem(context3, UnitOfMeasurement.FOOT);
                MeasurementType measurementType3 = ((Measurement) measurementWrapper.target).measurementType;
                Objects.requireNonNull(measurementType3);
                MeasurementTypeItem measurementTypeItem2 = new MeasurementTypeItem(context3, measurementType3);
                Unit measurementUnit = measurementTypeItem2.measurementType.getMeasurementUnit();
                Unit unit2 = measurementTypeItem2.getUnit();
                Float f = null;
                if (((Measurement) measurementWrapper.target).value != null) {
                    // The raw value is in the type's base measurement unit and the converter maps
                    // it to the display unit; a null value stays null, so the text becomes a dash.
                    f = Float.valueOf((float) measurementUnit.getConverterTo(unit2).convert(((Measurement) measurementWrapper.target).value.floatValue()));
                }
                String valueText;
                if (f != null) {
                    if (unit.equals(unitOfMeasurementItem.toUnit())) {
                        Measure measure = Measure.valueOf(f.floatValue(), unit);
                        Unit feet = NonSI.FOOT;
                        measure.to(feet);
                        // Fractional part of the feet value, shown in inches
                        Measure remainder = Measure.valueOf(measure.floatValue(feet) % 1.0f, feet);
                        Unit inch = NonSI.INCH;
                        remainder.to(inch);
                        StringBuilder sb = new StringBuilder();
                        // Example: 5.25 ft gives 5 whole feet and a 0.25 ft remainder, which is 3
                        // inches, so the text is 5'3.0''.
                        sb.append(measure.intValue(feet));
                        sb.append("'");
                        sb.append(String.format("%.1f", Float.valueOf(remainder.floatValue(inch))));
                        sb.append("''");
                        valueText = sb.toString();
                    } else {
                        // Whole HEIGHT values drop the decimal, so 180.0 shows as 180, while 72.46
                        // of any type shows as 72.5; String.format uses the default locale here,
                        // so the separator may be a comma.
                        valueText = String.format(((Measurement) measurementWrapper.target).measurementType.equals(MeasurementType.HEIGHT) && f.floatValue() % 1.0f == 0.0f ? "%.0f" : "%.1f", f);
                    }
                } else {
                    valueText = "-";
                }
                String symbolFor = UnitOfMeasurementItem.symbolFor(measurementTypeItem.getUnit());
                // The key is built from the type's lower-cased enum name, so HEIGHT looks up
                // model_goal_height_description; a found pattern receives the value text, then the
                // symbol.
                String stringByName = ResourceUtils.getStringByName("model_goal_" + measurementTypeItem.measurementType.name().toLowerCase() + "_description", (Context) measurementTypeItem.context);
                if (stringByName != null) {
                    return String.format(stringByName, valueText, symbolFor);
                }
                // Without that resource, the text falls back to the type label, the value and the
                // symbol joined by spaces.
                return String.format("%s %s %s", ((Context) measurementTypeItem.context).getString(measurementTypeItem.measurementType.getLabelRes()), valueText, symbolFor);
            }
        }
        return str;
    }

    @Override
    public final void setEntity(BaseEntity entity) {
        // Throws ClassCastException for any entity that is not a Goal.
        this.goal = (Goal) entity;
    }
}
