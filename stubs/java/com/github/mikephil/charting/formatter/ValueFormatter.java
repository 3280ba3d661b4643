// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), ValueFormatter: turns an axis or entry value into its label.
package com.github.mikephil.charting.formatter;

public interface ValueFormatter {
    String format(float value);
}
