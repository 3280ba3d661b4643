/*
 * Routes several unrelated LiveData updates through one Observer class. The kind passed to the
 * constructor selects the branch of onChanged, and target must be the object that branch casts it
 * to. Kind 0 redraws a MeasurementTypeDetailsFragment's chart from ChartParams, 1 sets or clears a
 * NewMeasurementFragment's date error, 2 writes a notification status into a preferences summary,
 * and 3 recomputes a cart's checkout flag. Every other kind is delegated to ChallengeFragment. A
 * mismatched kind and target fail with ClassCastException on the first update.
 */
package app.measurement.chart;

import android.view.View;

import androidx.lifecycle.Observer;

import app.theming.ThemeColors;
import app.dateformat.DateAxisFormatter;
import app.dateformat.DateLabelFormatter;
import co.torravel.nutrium.enums.TemporalScope;
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus;
import co.torravel.nutrium.measurement.view.ChartRangeUpdater;
import co.torravel.nutrium.measurement.view.MeasurementChartHelper;
import co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment;
import co.torravel.nutrium.measurement.view.NewMeasurementFragment;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;
import preferences.PatientPreferencesFragment;
import chart.ChartParams;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.stripe.android.R;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;

import java.util.ArrayList;
import java.util.List;

public final class ChangeObserver implements Observer {
    public final int kind;
    public final Object target;

    public ChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                MeasurementTypeDetailsFragment fragment = (MeasurementTypeDetailsFragment) this.target;
                ChartParams chartData = (ChartParams) obj;
                // An empty entry list only swaps the empty view in. The chart keeps its previous
                // data, hidden, until a non-empty update arrives.
                if (chartData.entries.isEmpty()) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    fragment.chart.setVisibility(View.GONE);
                    fragment.scrollView.setVisibility(View.GONE);
                } else {
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.chart.setVisibility(View.VISIBLE);
                    fragment.scrollView.setVisibility(View.VISIBLE);
                    LineChart chart = fragment.chart;
                    List<Entry> entries = chartData.entries;
                    float chartOffset = chartData.chartOffset;
                    // post queues the runnable on the UI thread, so it runs after this method has
                    // finished installing the new data below.
                    chart.post(new ChartHighlightValueRunnable(null, chart, chartOffset));
                    ye.d_2 data = (ye.f_2) chart.getData();
                    // An existing data object is emptied in place and reused. A fresh one is
                    // created only when the chart has no data yet.
                    if (data != null) {
                        // Reset the chart before new values are added
                        ArrayList dataSets = data.i;
                        if (dataSets != null) {
                            dataSets.clear();
                        }
                        data.a();
                        chart.d = null;
                        chart.a2_3 = false;
                        chart.b2 = null;
                        chart.O1.d = null;
                        chart.invalidate();
                        chart.h();
                    } else {
                        data = new ye.f_2();
                    }
                    TemporalScope scope = chartData.temporalScope;
                    float minX = chartData.minX;
                    int intervalCount = chartData.intervalCount;
                    ((MeasurementMarkerView) chart.getMarker()).setDateValueFormatter(new DateLabelFormatter(scope, chart.getContext()));
                    chart.getXAxis().f = new DateAxisFormatter(scope, minX, chart.getContext(), intervalCount);
                    int visibleEntryCount = chartData.visibleEntryCount;
                    chart.setOnChartGestureListener(new ChartRangeUpdater(chart, visibleEntryCount, fragment));
                    xe.a_2 xAxis = chart.getXAxis();
                    int labelCount = chartData.labelCount;
                    // labelCount is clamped into the range from xAxis.D to xAxis.E. Example: with
                    // D at 2 and E at 10, a requested 12 becomes 10 and a requested 1 becomes 2.
                    int maxLabelCount = xAxis.E;
                    if (labelCount > maxLabelCount) {
                        labelCount = maxLabelCount;
                    }
                    int minLabelCount = xAxis.D;
                    xAxis.n = labelCount < minLabelCount ? minLabelCount : labelCount;
                    xAxis.q = false;
                    xe.a_2 maxAxis = chart.getXAxis();
                    float maxX = chartData.maxX;
                    maxAxis.z = true;
                    maxAxis.A = maxX;
                    // C is recomputed after each bound is set, and the second recomputation uses
                    // the new A, so C ends as the span between maxX and minX. Example: minX 0 and
                    // maxX 30 leave C at 30.
                    maxAxis.C = Math.abs(maxX - maxAxis.B);
                    xe.a_2 minAxis = chart.getXAxis();
                    float axisMinimum = chartData.minX;
                    minAxis.y = true;
                    minAxis.B = axisMinimum;
                    minAxis.C = Math.abs(minAxis.A - axisMinimum);
                    if (entries != null && !entries.isEmpty()) {
                        ye.g_2 dataSet = new ye.g_2();
                        dataSet.d = xe.i_2.a_2.RIGHT;
                        dataSet.j = false;
                        dataSet.A = true;
                        dataSet.y = 255;
                        dataSet.z = gf.f_2.c(2.0F);
                        dataSet.E = gf.f_2.c(6.0F);
                        dataSet.F = gf.f_2.c(3.0F);
                        int lineColor = ThemeColors.resolveColor(chart, R.attr.colorPrimary);
                        // Each colour list is cleared before the add, leaving exactly one colour
                        // resolved from the current theme.
                        if (dataSet.a == null) {
                            dataSet.a = new ArrayList<>();
                        }
                        dataSet.a.clear();
                        dataSet.a.add(Integer.valueOf(lineColor));
                        int circleColor = ThemeColors.resolveColor(chart, R.attr.colorPrimary);
                        if (dataSet.C == null) {
                            dataSet.C = new ArrayList<>();
                        }
                        dataSet.C.clear();
                        dataSet.C.add(Integer.valueOf(circleColor));
                        dataSet.x = ThemeColors.resolveColor(chart, co.torravel.ikarian.R.attr.nutriumChartFillColor);
                        dataSet.e = true;
                        dataSet.u = false;
                        dataSet.v = false;
                        float maxY = chartData.maxY;
                        MeasurementChartHelper.setYAxisRange(chart, chartData.minY, maxY, false);
                        for (Entry entry : entries) {
                            if (entry == null) {
                                continue;
                            }
                            if (dataSet.o == null) {
                                dataSet.o = new ArrayList<>();
                            }
                            dataSet.d0(entry);
                            // Insert out-of-order entries at their sorted position
                            if (dataSet.o.size() > 0) {
                                List<Object> values = dataSet.o;
                                // Entries already in ascending b() order take the append path
                                // below. Only an entry whose b() is smaller than the current last
                                // one is inserted at the index f0 returns.
                                if (((Entry) values.get(values.size() - 1)).b() > entry.b()) {
                                    int index = dataSet.f0(entry.b(), entry.a(), ye.e_2.a_2.UP);
                                    dataSet.o.add(index, entry);
                                    continue;
                                }
                            }
                            dataSet.o.add(entry);
                        }
                        data.b(dataSet);
                        data.i.add(dataSet);
                        chart.setData(data);
                        chart.h();
                    }
                    // The int count is divided as a float, so a count of 0 yields Infinity or NaN
                    // instead of throwing.
                    float visibleEntries = chartData.visibleEntryCount;
                    // Example: J1.C of 60 over 10 visible entries gives 6, which is stored as both
                    // g and h. A ratio below 1 still sets g to 1, and a zero ratio sets h to
                    // Float.MAX_VALUE.
                    float scaleX = chart.J1.C / visibleEntries;
                    gf.g_2 viewPortHandler = chart.U1;
                    float maxScaleX = scaleX == 0.0F ? Float.MAX_VALUE : scaleX;
                    viewPortHandler.g = !(scaleX < 1.0F) ? scaleX : 1.0F;
                    viewPortHandler.h = maxScaleX;
                    viewPortHandler.k(viewPortHandler.a, viewPortHandler.b);
                    // Posted last, so it queues behind the runnable posted earlier and runs once
                    // both the data and the viewport limits are in place.
                    chart.post(new ChartHighlightRunnable(chart, chartData, fragment));
                }
                return;
            }
            case 1: {
                NewMeasurementFragment fragment = (NewMeasurementFragment) this.target;
                Boolean valid = (Boolean) obj;
                // Unboxing requires a non-null value. true clears the date field's error and false
                // sets the localized message.
                if (valid) {
                    fragment.binding.dateLayout.setError(null);
                } else {
                    fragment.binding.dateLayout.setError(fragment.getString(co.torravel.ikarian.R.string.activity_record_weight_error_time_in_future));
                }
                return;
            }
            case 2: {
                PatientPreferencesFragment fragment = (PatientPreferencesFragment) this.target;
                WaterIntakeNotificationsStatus status = (WaterIntakeNotificationsStatus) obj;
                // status.id indexes the summary array directly, so every status id must be a valid
                // index into it. The chosen text is lower-cased in the default locale and then
                // formatted into the summary template.
                String summary = fragment.getResources()
                        .getStringArray(co.torravel.ikarian.R.array.notification_preference_water_intake_notification_status_summary)[status.id]
                        .toLowerCase();
                fragment.waterIntakeStatus.setSummary(fragment.getString(co.torravel.ikarian.R.string.notification_preference_water_intake_notification_status_summary,
                        summary));
                return;
            }
            case 3: {
                LanbeRoCartViewModel viewModel = (LanbeRoCartViewModel) this.target;
                Boolean bool = (Boolean) obj;
                // Checkout is enabled only when the observed flag is false and isCheckoutEnabled
                // agrees. A true flag short-circuits, so it posts false without calling
                // isCheckoutEnabled.
                viewModel.checkoutEnabled.postValue(!bool.booleanValue() && viewModel.isCheckoutEnabled());
                return;
            }
            default:
                // Any kind other than 0 to 3 lands here, so target must be a ChallengeFragment and
                // obj a kotlin.Unit.
                ChallengeFragment.o((ChallengeFragment) this.target, (kotlin.Unit) obj);
                return;
        }
    }
}
