// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, not served), obfuscated Legend (components.Legend).
package xe;

public class e_2 extends b_2 {
}
