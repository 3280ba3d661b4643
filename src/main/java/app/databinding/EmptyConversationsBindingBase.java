/*
 * Base of the empty conversations binding, holding three text views, the archived flag and the
 * inflate and bind entry points for item_empty_professional_conversations. Overloads without a
 * component delegate to ones that take DataBindingUtil's default component, and those call
 * ViewDataBinding's inflateInternal or bind with the layout id. setArchived is left to the
 * concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyConversationsBindingBase extends ViewDataBinding {

  @SuppressWarnings("unused") public static final int DEFAULT_VALUE = 0;

  /**
   * Selects between archived and open conversation texts in the subclass's executeBindings;
   * written through setArchived.
   */
  public boolean archived;

  public final AppCompatTextView messageView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView titleView;

  public EmptyConversationsBindingBase(Object bindingComponent, View root, AppCompatTextView messageId,
                                       AppCompatTextView subtitleId, AppCompatTextView titleId) {
    // DEFAULT_VALUE of 0 is passed as the observable slot count, so this binding observes no
    // fields.
    super(bindingComponent, root, DEFAULT_VALUE);
    this.messageView = messageId;
    this.subtitleView = subtitleId;
    this.titleView = titleId;
  }

  public abstract void setArchived(boolean archived);

    public static EmptyConversationsBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyConversationsBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<EmptyConversationsBindingBase>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_empty_professional_conversations, root, attachToRoot, component);
    }

    public static EmptyConversationsBindingBase inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyConversationsBindingBase inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false.
        return ViewDataBinding.<EmptyConversationsBindingBase>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_empty_professional_conversations, null, false, component);
    }

    public static EmptyConversationsBindingBase bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyConversationsBindingBase bind(android.view.View view, Object component) {
        // The cast expects the binding created for this layout's id.
        return (EmptyConversationsBindingBase) bind(component, view, co.torravel.ikarian.R.layout.item_empty_professional_conversations);
    }
}
