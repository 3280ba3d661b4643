/*
 * Fills the empty conversations message, title and subtitle with either archived or open texts
 * depending on the archived flag. setArchived and invalidateAll set bits in dirtyFlags and request
 * a rebind. executeBindings takes and clears the bits, picks three string resources from the flag
 * and sets all three texts together. No field is observed, so onFieldChange marks nothing.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import co.torravel.ikarian.R;

import com.google.android.material.card.MaterialCardView;

public final class EmptyConversationsBindingImpl extends EmptyConversationsBindingBase {

  /**
   * Bit 0x1 marks a new archived value and 0x2 a full rebind; every bit stays set until the
   * constructor's invalidateAll narrows it to 0x2.
   */
  public long dirtyFlags = -1L;

  public EmptyConversationsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private EmptyConversationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the message, 2 the subtitle, 1 the title and slot 0 the card at the root.
    super(bindingComponent, root, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[1]);

    this.messageView.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    ((MaterialCardView) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override public final void setArchived(boolean archived) {

    this.archived = archived;

    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    // Property id 5 is the same id that setVariable routes to this setter.
    notifyPropertyChanged(5);

    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dataFlags;
    synchronized(this) {
      // Copies and clears the bits under the lock, so a bit set during this pass is kept for the
      // next one.
      dataFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    boolean variableValArchived = this.archived;

    String localJavaLangString = null;
    String ifValVariableArchivedAddNewConversationTitle = null;
    String ifLocalJavaLangStringtest = null;

    // 0x3 is set when archived changed (0x1) or a full rebind (0x2) was requested. For example,
    // setArchived(true) leaves 0x1, so all three archived texts are chosen and applied.
    long lclCndEnvirorTempJvaClrStartFromy = dataFlags & 0x3L;

    if (lclCndEnvirorTempJvaClrStartFromy != 0L) {

      if (lclCndEnvirorTempJvaClrStartFromy != 0L) {

        // These bits exist only in the local copy and record which branch was taken.
        dataFlags |= variableValArchived ? 0x8L : 0x4L;
        dataFlags |= variableValArchived ? 0x20L : 0x10L;
        dataFlags |= variableValArchived ? 0x80L : 0x40L;
      }

      localJavaLangString = this.messageView.getResources().getString(variableValArchived ? R.string.empty_archived_conversations_message : R.string.empty_open_conversations_message);
      ifLocalJavaLangStringtest = this.titleView.getResources().getString(variableValArchived ? R.string.empty_conversations_archived_title : R.string.empty_open_conversations_title);

      Resources subtitleResources;
      int subtitleTextId;
      if (variableValArchived) {
        subtitleResources = this.subtitleView.getResources();
        subtitleTextId = R.string.empty_conversations_archived_subtitle;
      } else {
        subtitleResources = this.subtitleView.getResources();
        subtitleTextId = R.string.empty_open_conversations_subtitle;
      }
      ifValVariableArchivedAddNewConversationTitle = subtitleResources.getString(subtitleTextId);

    }
    // When neither bit is set, no text is touched and the previous texts stay.
    if ((dataFlags & 0x3L) != 0L) {
      TextBindingAdapter.setText(this.messageView, localJavaLangString);
      TextBindingAdapter.setText(this.subtitleView, ifValVariableArchivedAddNewConversationTitle);
      TextBindingAdapter.setText(this.titleView, ifLocalJavaLangStringtest);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 alone suffices because it lies inside the 0x3 mask that executeBindings tests.
      this.dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int BindingVariableId, Object _all_, int fieldId) {
    // No observable is registered, so every field change is reported as unhandled.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 5 is unboxed to a boolean for setArchived; other ids return false.
        if (5 == variableId) {
            setArchived((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
