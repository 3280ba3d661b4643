/*
 * Declares the typed views of the professional conversations footer layout, a progress indicator
 * and a button, plus the handler variable that subclasses set through setHandler. The static
 * inflate and bind overloads build or attach a binding for that layout id. The short overloads
 * substitute DataBindingUtil's default component and then delegate to the deprecated ones.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.conversations.ui.ConversationFooterHandler;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class AbstractConversationFooterBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * ConversationFooterBinding reads this field when the button is clicked, so it can be null
     * until setHandler runs.
     */
    public ConversationFooterHandler.Listener handler;

    public final CircularProgressIndicator progressIndicator;

    public final MaterialButton button;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractConversationFooterBinding(Object _bindingComponent, View _root, CircularProgressIndicator progressIndicator, MaterialButton button) {
        // The zero passed up means no observable fields are tracked. The view references stay
        // fixed for the life of the binding.
        super(_bindingComponent, _root, 0);
        this.progressIndicator = progressIndicator;
        this.button = button;
    }

    public abstract void setHandler(ConversationFooterHandler.Listener handler);

    public static AbstractConversationFooterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractConversationFooterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<AbstractConversationFooterBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_professional_conversations_footer, root, attachToRoot, component);
    }

    public static AbstractConversationFooterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractConversationFooterBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Passing null with attachToRoot false leaves the inflated view detached and without
        // parent layout parameters.
        return ViewDataBinding.<AbstractConversationFooterBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_professional_conversations_footer, null, false, component);
    }

    public static AbstractConversationFooterBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractConversationFooterBinding bind(android.view.View view, Object component) {
        // The cast assumes view is the root of this layout.
        return (AbstractConversationFooterBinding) bind(component, view, co.torravel.ikarian.R.layout.item_professional_conversations_footer);
    }
}
