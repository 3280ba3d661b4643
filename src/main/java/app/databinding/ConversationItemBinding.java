/*
 * Holds typed references to the six views of the professional conversation row layout, plus two
 * bound values: a ConversationItem summary and a ConversationViewHolder, which concrete subclasses
 * receive through the abstract setters. Instances come from the static inflate and bind factories,
 * and all of them resolve the same layout. The overloads that take no component fall back to
 * DataBindingUtil's default component before delegating to the deprecated variants.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.conversations.ui.ConversationItem;
import app.conversations.ui.ProfessionalConversationsAdapter;

public abstract class ConversationItemBinding extends ViewDataBinding {
    public final ShapeableImageView avatarView;
    public final View dividerView;
    public final AppCompatTextView nameView;
    public final AppCompatTextView dateView;
    public final AppCompatTextView messageView;
    public final AppCompatTextView badgeView;
    /**
     * Read back by getSummary and assigned only by a subclass's setSummary, so it stays null until
     * that setter runs.
     */
    public ConversationItem mSummary;
    public ProfessionalConversationsAdapter.ConversationViewHolder mDetailViewModel;

    public ConversationItemBinding(Object _bindingComponent, View _root
        , ShapeableImageView avatarView
        , View dividerView
        , AppCompatTextView nameView
        , AppCompatTextView dateView
        , AppCompatTextView messageView
        , AppCompatTextView badgeView
    ) {
        // The last argument declares zero observable local fields, so this layout registers no
        // LiveData or observable listeners of its own.
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.dividerView = dividerView;
        this.nameView = nameView;
        this.dateView = dateView;
        this.messageView = messageView;
        this.badgeView = badgeView;
    }
    public ConversationItem getSummary() {
        return mSummary;
    }

    public ProfessionalConversationsAdapter.ConversationViewHolder getDetailViewModel() {
        return mDetailViewModel;
    }

    public abstract void setSummary(ConversationItem summary);
    public abstract void setDetailViewModel(ProfessionalConversationsAdapter.ConversationViewHolder detailViewModel);

    /**
     * When attachToRoot is false, the parent only supplies layout parameters and the caller must
     * add the returned root view itself.
     */
    public static ConversationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConversationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ConversationItemBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_professional_conversation, root, attachToRoot, component);
    }

    public static ConversationItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConversationItemBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Passes a null parent and attachToRoot false, so the returned root is detached and gets
        // no layout parameters from a parent.
        return ViewDataBinding.<ConversationItemBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_professional_conversation, null, false, component);
    }

    public static ConversationItemBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConversationItemBinding bind(android.view.View view, Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one, and casts
        // the result to this type.
        return (ConversationItemBinding) bind(component, view, co.torravel.ikarian.R.layout.item_professional_conversation);
    }
}
