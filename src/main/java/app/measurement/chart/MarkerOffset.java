package app.measurement.chart;

/**
 * Where the chart marker's label sits relative to the highlighted point, in pixels.
 */
public final class MarkerOffset {
    public float dx;
    public float dy;

    public MarkerOffset() {
    }

    public MarkerOffset(float dx) {
        this.dx = dx;
    }

    public MarkerOffset(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
