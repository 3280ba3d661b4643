// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), the data point Entry: an x/y pair with an attached data object.
package com.github.mikephil.charting.data;

public class Entry {
    public float x;
    public float y;
    /** the attached data (Entry.getData) */
    public Object d;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.d = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return d;
    }

    /** getY() */
    public float a() {
        return y;
    }

    /** getX() */
    public float b() {
        return x;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
