// Stand-in for TimelineChartView (com.ruesga.timelinechart, not served): a view that shows the rows of a cursor (column 0 a timestamp, the other columns values) as plain bars along a timeline, keeps a scroll position in items, and tells listeners of the item tapped/selected. Member names are the obfuscated ones the app uses.
package com.ruesga.timelinechart;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class TimelineChartView extends View {
    /** One timeline entry: its timestamp (a) and its series values (b). */
    public static class Item {
        public long a;
        public double[] b;

        public Item(long timestamp, double[] values) {
            this.a = timestamp;
            this.b = values;
        }
    }

    /** Told when an item is clicked. */
    public interface OnClickItemListener {
        void a(Item item);
    }

    /** Told when the selected item changes: a() nothing selected, b(item, selected). */
    public interface OnSelectedItemChangedListener {
        void a();

        void b(Item item, boolean selected);
    }

    /** Reloads the chart when the cursor's content changes. */
    public class c_2 extends ContentObserver {
        public c_2(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            reload();
        }
    }

    /** lock guarding the cursor and the items */
    public final Object q3 = new Object();
    /** the cursor shown */
    public Cursor c;
    /** index of the selected item */
    public int d;
    /** observer of the cursor's data set */
    public final DataSetObserver e3 = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }

        @Override
        public void onInvalidated() {
            reload();
        }
    };
    /** observer of the cursor's content */
    public c_2 f3 = new c_2(new Handler(Looper.getMainLooper()));
    /** state (5: the view is being laid out anew, positions are not final) */
    public int Y2;
    /** current scroll position, in items from the first */
    public float t2;
    /** background colour */
    public int p2 = Color.WHITE;
    /** listeners of the selected item */
    public final List<OnSelectedItemChangedListener> l3 = new ArrayList<>();

    private final List<Item> items = new ArrayList<>();
    private int[] palette = {Color.rgb(0x2B, 0x9A, 0xE3)};
    private int graphAreaBackground = Color.TRANSPARENT;
    private boolean showFooter;
    private OnClickItemListener clickListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineChartView(Context context) {
        super(context);
    }

    public TimelineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimelineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUserPalette(int[] palette) {
        this.palette = palette == null || palette.length == 0 ? new int[]{Color.GRAY} : palette;
        invalidate();
    }

    public void setGraphAreaBackground(int color) {
        this.graphAreaBackground = color;
        invalidate();
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.clickListener = listener;
    }

    public void setShowFooter(boolean show) {
        this.showFooter = show;
        invalidate();
    }

    /** Checks a cursor can be shown: a timestamp column and at least one value column. */
    public void c(Cursor cursor) {
        if (cursor != null && cursor.getColumnCount() < 2) {
            throw new IllegalArgumentException("The cursor needs a timestamp column and at least one series column");
        }
    }

    /** Stops observing the current cursor. */
    public void n() {
        if (c != null) {
            try {
                c.unregisterDataSetObserver(e3);
            } catch (IllegalStateException notRegistered) {
                // was not observed
            }
            if (f3 != null) {
                try {
                    c.unregisterContentObserver(f3);
                } catch (IllegalStateException notRegistered) {
                    // was not observed
                }
            }
        }
    }

    /** Forgets the items of the current cursor. */
    public void q() {
        items.clear();
    }

    /** Loads the items of the new cursor; without a previous cursor the view starts at its last item. */
    public void p(boolean hadCursor) {
        reload();
        if (!hadCursor && !items.isEmpty()) {
            t2 = items.size() - 1;
            d = items.size() - 1;
        }
        invalidate();
    }

    private void reload() {
        synchronized (q3) {
            items.clear();
            if (c != null && !c.isClosed() && c.moveToFirst()) {
                int series = c.getColumnCount() - 1;
                do {
                    double[] values = new double[series];
                    for (int i = 0; i < series; i++) {
                        values[i] = c.isNull(i + 1) ? 0d : c.getDouble(i + 1);
                    }
                    items.add(new Item(c.getLong(0), values));
                } while (c.moveToNext());
            }
        }
        postInvalidate();
    }

    /** The position (index) of the item of a timestamp, or -1 when there is none. */
    public float i(long timestamp) {
        synchronized (q3) {
            for (int k = 0; k < items.size(); k++) {
                if (items.get(k).a == timestamp) {
                    return k;
                }
            }
        }
        return -1f;
    }

    public List<Item> getItems() {
        synchronized (q3) {
            return new ArrayList<>(items);
        }
    }

    private float barWidth() {
        return Math.max(1f, getWidth() / 7f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(p2);
        float footer = showFooter ? Math.min(getHeight() / 5f, 48f) : 0f;
        float graphBottom = getHeight() - footer;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(graphAreaBackground);
        canvas.drawRect(0, 0, getWidth(), graphBottom, paint);
        List<Item> shown = getItems();
        double max = 0d;
        for (Item item : shown) {
            double sum = 0d;
            for (double v : item.b) {
                sum += v;
            }
            max = Math.max(max, sum);
        }
        float w = barWidth();
        float center = getWidth() / 2f;
        for (int k = 0; k < shown.size(); k++) {
            float x = center + (k - t2) * w;
            if (x + w / 2 < 0 || x - w / 2 > getWidth()) {
                continue;
            }
            float base = graphBottom;
            double[] values = shown.get(k).b;
            for (int s = 0; s < values.length; s++) {
                float h = max <= 0 ? 0f : (float) (values[s] / max * graphBottom * 0.9f);
                paint.setColor(palette[s % palette.length]);
                paint.setAlpha(k == d ? 255 : 160);
                canvas.drawRect(x - w * 0.4f, base - h, x + w * 0.4f, base, paint);
                base -= h;
            }
        }
        paint.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            List<Item> shown = getItems();
            int k = Math.round(t2 + (event.getX() - getWidth() / 2f) / barWidth());
            if (k >= 0 && k < shown.size()) {
                Item item = shown.get(k);
                d = k;
                t2 = k;
                for (OnSelectedItemChangedListener l : new ArrayList<>(l3)) {
                    l.b(item, true);
                }
                if (clickListener != null) {
                    clickListener.a(item);
                }
                invalidate();
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
