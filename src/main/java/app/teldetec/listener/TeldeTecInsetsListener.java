/*
 * Keeps the dialog's scroll view clear of a window inset by adding to its bottom padding. When
 * inset type 8 is visible, the padding becomes the base plus the amount by which that inset's
 * bottom exceeds type 7's. Otherwise the padding goes back to the base.
 */
package app.teldetec.listener;

import android.view.View;

import databinding.DialogProfessionalReviewBinding;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class TeldeTecInsetsListener implements OnApplyWindowInsetsListener {
  public final int bottomPadding;
  public final TeldeTecDialog owner;

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    if (insets.isVisible(8)) {
      // For example, bottoms of 300 and 48 with a base of 16 give a padding of 16 + 252 = 268.
      int extraBottom = insets.getInsets(8).bottom - insets.getInsets(7).bottom;
      DialogProfessionalReviewBinding binding = this.owner.getBinding();
      View scroll = binding.dialogTeldeTecScroll;
      scroll.setPadding(scroll.getPaddingLeft(), scroll.getPaddingTop(), scroll.getPaddingRight(),
          this.bottomPadding + extraBottom);
    } else {
      DialogProfessionalReviewBinding binding = this.owner.getBinding();
      View scroll = binding.dialogTeldeTecScroll;
      scroll.setPadding(scroll.getPaddingLeft(), scroll.getPaddingTop(), scroll.getPaddingRight(),
          this.bottomPadding);
    }
    return insets;
  }

  public TeldeTecInsetsListener(TeldeTecDialog teldeTecDialog, int i) {
    this.owner = teldeTecDialog;
    this.bottomPadding = i;
  }
}
