// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated MPPointF (utils.MPPointF): a point used as the anchor of a label.
package gf;

public class c_2 {
    public float c;
    public float d;

    public c_2() {
    }

    public c_2(float x, float y) {
        this.c = x;
        this.d = y;
    }
}
