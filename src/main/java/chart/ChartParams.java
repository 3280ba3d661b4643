package chart;

import co.torravel.nutrium.enums.TemporalScope;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * What the measurement chart shows for one temporal scope: its points (x in days, or months for
 * the annual scope), how many x units are visible at once, the interval and label counts of the
 * x axis, the x and y bounds (a y bound is null when there are no points) and the x the view
 * scrolls to first.
 */
public final class ChartParams {
    public final List<Entry> entries;
    public final int visibleEntryCount;
    public final int intervalCount;
    public final int labelCount;
    public final float maxX;
    public final float minX;
    public final Float minY;
    public final Float maxY;
    public final float chartOffset;
    public final TemporalScope temporalScope;

    public ChartParams(List<Entry> entries, Integer visibleEntryCount, Integer intervalCount, Integer labelCount, float maxX, float minX, Float minY, Float maxY, float chartOffset, TemporalScope temporalScope) {
        this.entries = entries;
        this.visibleEntryCount = visibleEntryCount;
        this.intervalCount = intervalCount;
        this.labelCount = labelCount;
        this.maxX = maxX;
        this.minX = minX;
        this.minY = minY;
        this.maxY = maxY;
        this.chartOffset = chartOffset;
        this.temporalScope = temporalScope;
    }
}
