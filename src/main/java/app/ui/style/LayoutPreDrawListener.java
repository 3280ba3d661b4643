/*
 * Runs once a WebView inside an MDRootLayout has been measured and decides whether the dialog's
 * dividers are needed. If the scaled content is taller than the view, the layout's own scroll
 * listener is attached; otherwise the top divider (when adjustWidth is set) and the bottom divider
 * are switched off. Both steps reach private MDRootLayout members by reflection.
 */
package app.ui.style;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.afollestad.materialdialogs.internal.MDRootLayout;

public final class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final View view;
    public final MDRootLayout layout;
    public final boolean adjustWidth;
    public final boolean adjustHeight;

    public LayoutPreDrawListener(MDRootLayout layout, View view, boolean adjustWidth) {
      this.layout = layout;
      this.view = view;
      this.adjustWidth = adjustWidth;
      // Always true, so the bottom divider is always handled, and adjustWidth decides only the top
      // one.
      this.adjustHeight = true;
    }

    @Override
    public final boolean onPreDraw() {
      // Before measurement, the listener stays registered and is tried again on the next pre-draw;
      // the view must be a WebView or the cast below fails.
      if (view.getMeasuredHeight() != 0) {
        WebView web = (WebView) view;
        {
          boolean contentOverflows = false;
         float webHeight = web.getMeasuredHeight();
          float contentHeight = web.getContentHeight();
          // The scaled content is taller than the measured web view.
          if (webHeight < ((float) web.getScale()) * contentHeight) {
            contentOverflows = true;
          }

          if (contentOverflows) {
            addScrollListener(layout, (ViewGroup) view, adjustWidth, adjustHeight);
          } else {
            if (adjustWidth) {
              setDividerFlag(layout, "drawTopDivider", false);
            }

            if (adjustHeight) {
              setDividerFlag(layout, "drawBottomDivider", false);
            }
          }
        }
        // Removing itself makes the check run only once; if a reflective call throws first, this
        // line is not reached.
        view.getViewTreeObserver()
                .removeOnPreDrawListener(this);
      }

      // Returning true lets every draw pass go ahead.
      return true;
    }
  

    /**
     * MDRootLayout keeps its divider bookkeeping private; this listener is its own pre-draw
     * callback, so it reaches those members by reflection.
     */
    private static void addScrollListener(MDRootLayout layout, ViewGroup view, boolean setForTop, boolean setForBottom) {
      try {
        java.lang.reflect.Method method = MDRootLayout.class.getDeclaredMethod("addScrollListener", ViewGroup.class, boolean.class, boolean.class);
        method.setAccessible(true);
        method.invoke(layout, view, setForTop, setForBottom);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("MDRootLayout.addScrollListener is not available", e);
      }
    }

    private static void setDividerFlag(MDRootLayout layout, String name, boolean value) {
      try {
        java.lang.reflect.Field field = MDRootLayout.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setBoolean(layout, value);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("MDRootLayout." + name + " is not available", e);
      }
    }
}
