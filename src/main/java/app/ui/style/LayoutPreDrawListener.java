package app.ui.style;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.afollestad.materialdialogs.internal.MDRootLayout;

/**
 * Runs once after the first real layout to decide whether web content needs room to scroll.
 */
public final class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final View view;
    public final MDRootLayout layout;
    public final boolean adjustWidth;
    public final boolean adjustHeight;

    public LayoutPreDrawListener(MDRootLayout layout, View view, boolean adjustWidth) {
      this.layout = layout;
      this.view = view;
      this.adjustWidth = adjustWidth;
      this.adjustHeight = true;
    }

    @Override
    public final boolean onPreDraw() {
      // A zero height means layout has not happened yet, so the listener stays registered and
      // waits.
      if (view.getMeasuredHeight() != 0) {
        WebView web = (WebView) view;
        {
          boolean contentOverflows = false;
          int MAX_WEB_WIDTH = MDRootLayout.U1;
         float webHeight = web.getMeasuredHeight();
          float contentHeight = web.getContentHeight();
          // The scaled content is taller than the measured web view.
          if (webHeight < ((float) web.getScale()) * contentHeight) {
            contentOverflows = true;
          }

          if (contentOverflows) {
            layout.b((ViewGroup) view, adjustWidth, adjustHeight);
          } else {
            if (adjustWidth) {
              layout.q = false;
            }

            if (adjustHeight) {
              layout.x = false;
            }
          }
        }
        // Removed only after a measured pass, so the check runs exactly once.
        view.getViewTreeObserver()
                .removeOnPreDrawListener(this);
      }

      // Returning true lets the current frame draw.
      return true;
    }
  }
