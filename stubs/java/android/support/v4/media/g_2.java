// Stand-in for android.support.v4.media.g_2, a shrinker-merged helper class: its callers use it to start a StringBuilder with a text.
package android.support.v4.media;

public class g_2 {
    /** new StringBuilder(text) */
    public static StringBuilder c(String text) {
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        return sb;
    }
}
