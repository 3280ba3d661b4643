// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated Description (components.Description): the chart's description text.
package xe;

public class c_2 extends b_2 {
    public String text = "";
}
