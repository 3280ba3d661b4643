package callbacks;

import co.torravel.nutrium.waterintake.view.WaterIntakeActivity;

import com.ruesga.timelinechart.TimelineChartView;

import utility.DateTimeUtils;

/**
 * Told when a chart item is clicked; kind picks the target's reaction (9: the water intake
 * screen shows the clicked day; days after today are ignored by selectDate).
 */
public final class ChartClickCallback implements TimelineChartView.OnClickItemListener {
    public final Object target;
    public final int kind;

    public ChartClickCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void a(TimelineChartView.Item item) {
        switch (kind) {
            case 9:
                // The item's timestamp is the day's midnight in epoch millis.
                ((WaterIntakeActivity) target).viewModel.selectDate(DateTimeUtils.epochMillisToLocalDate(item.a));
                break;
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
