/*
 * Observer whose body is picked by id. Id 0 brings the patient dashboard's navigation drawer in
 * line with a new item list. Id 1 redraws the dashed reference line on a measurement chart. Any
 * other id passes the value to PaymentOptionsActivity.q. The owner and the observed value must
 * have the types that branch casts to, or the cast throws ClassCastException.
 */
package app.avatardialog;

import android.graphics.DashPathEffect;

import androidx.lifecycle.Observer;

import xe.a_2;
import xe.g_2;

import chartutils.ChartUtils;

import co.torravel.ikarian.R;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment;

import com.github.mikephil.charting.charts.LineChart;
import com.stripe.android.paymentsheet.PaymentOptionResult;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;

import drawer.NavigationDrawer;

import draweritems.DrawerItem;

import itemadapter.DrawerItemAdapter;


import java.util.List;

import pool.Pair;

import app.theming.ThemeColors;

public final class ChartObserver implements Observer {

    /**
     * Selects which observer body runs.
     */
    public final int id;
    /**
     * Instance that receives the observed value.
     */
    public final Object owner;

    public ChartObserver(final Object owner, final int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onChanged(final Object view) {
        switch (id) {
            case 0: {
                final PatientDashboardActivity activity = (PatientDashboardActivity) owner;
                final List items = (List) view;
                // A null list is ignored and the drawer keeps its current items.
                if (items != null) {
                    final NavigationDrawer drawer = new NavigationDrawer(activity.drawer);
                    final List currentItems = drawer.builder.itemAdapter.getAdapterItems();
                    // Rebuild the drawer only when the item identifiers differ
                    boolean changed = true;
                    // Lists of different sizes count as changed without any scan. Lists of the
                    // same size are compared position by position, and changed becomes false only
                    // when every index matches. For example, ids [1,2,3] against [1,5,3] stop at
                    // index 1 and cause a rebuild.
                    if (currentItems.size() == items.size()) {
                        int index = 0;
                        while (true) {
                            if (index >= currentItems.size()) {
                                changed = false;
                                break;
                            }
                            if (!((DrawerItem) currentItems.get(index)).hasIdentifier(((DrawerItem) items.get(index)).getIdentifier())) {
                                break;
                            }
                            index++;
                        }
                    }
                    if (changed) {
                        final DrawerItemAdapter itemAdapter = drawer.builder.itemAdapter;
                        // Clears the item list, passing the count of items that come before this
                        // adapter's order, then adds each new item in list order through
                        // DrawerItemsConsumer.
                        itemAdapter.itemList.clear(itemAdapter.adapter.getItemCountBefore(itemAdapter.order));
                        items.forEach(new DrawerItemsConsumer(drawer));
                    }
                }
                return;
            }
            case 1: {
                final MeasurementTypeDetailsFragment fragment = (MeasurementTypeDetailsFragment) owner;
                final Pair pair = (Pair) view;
                final LineChart chart = fragment.chart;
                Float referenceValue = null;
                // pair.first is the reference value and pair.second says whether to show it. A
                // false flag leaves referenceValue null, so no line is drawn.
                if ((Boolean) pair.second) {
                    referenceValue = (Float) pair.first;
                }
                // Old limit lines are always removed first, so repeated changes never stack lines,
                // and a hidden reference simply clears the axis.
                if (!chart.getAxisRight().limitLines.isEmpty()) {
                    chart.getAxisRight().limitLines.clear();
                }
                if (referenceValue != null) {
                    final a_2 axisRight = chart.getAxisRight();
                    final float floatValue = referenceValue;
                    final g_2 referenceLine = new g_2(floatValue);
                    referenceLine.l = 3;
                    // Dash and gap both read the same interval dimension, so the line is evenly
                    // dashed. For example, a 6 px interval gives 6 px dashes with 6 px gaps.
                    final float lineLength = chart.getResources()
                            .getDimensionPixelSize(R.dimen.measurement_chart_dashed_line_interval);
                    final float spaceLength = chart.getResources()
                            .getDimensionPixelSize(R.dimen.measurement_chart_dashed_line_interval);
                    referenceLine.k = new DashPathEffect(new float[]{lineLength, spaceLength}, 0.0F);
                    referenceLine.g = ChartUtils.convertDpToPixel(2.0F);
                    referenceLine.a = true;
                    // Both colours are resolved from the chart's theme attributes, so they follow
                    // the current theme.
                    referenceLine.h = ThemeColors.resolveColor(chart, com.stripe.android.R.attr.colorPrimaryDark);
                    referenceLine.e = ThemeColors.resolveColor(chart, com.stripe.android.R.attr.colorOnPrimary);
                    referenceLine.d = ChartUtils.convertDpToPixel(16.0F);
                    axisRight.limitLines.add(referenceLine);
                    axisRight.limitLines.size();
                }
                chart.h();
                // Forces a redraw so an added or removed line shows at once.
                chart.invalidate();
                return;
            }
            default:
                PaymentOptionsActivity.q((PaymentOptionsActivity) owner, (PaymentOptionResult) view);
                return;
        }
    }
}
