/*
 * Binds one conversation row in the professional conversations list from two variables: a summary
 * item and a view holder used as the detail model. Setters mark separate dirty bits, 0x1 for the
 * summary and 0x2 for the detail, and invalidateAll sets 0x4. executeBindings snapshots and clears
 * the mask, computes texts only for the groups whose bits are set, then writes them. Clicks on the
 * card call the summary's onClick function, and a long click callback is created with this binding
 * as host.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.conversations.ui.ConversationItem;
import app.conversations.ui.ProfessionalConversationsAdapter;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.SenderType;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import java.time.LocalDateTime;

import utility.DateTimeUtils;

import view.listeners.ClickListener;
import view.listeners.LongClickListener;

import adapters.TextBindingAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ProfessionalConversationItemBinding extends ConversationItemBinding implements ClickListener.Callback, LongClickListener.Host {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    /**
     * The card is not one of the parent's fields, so this class keeps its own reference, taken
     * from slot 0.
     */
    public final MaterialCardView cardView;
    public final ClickListener mClickCallback;
    public final LongClickListener mLongClickCallback;

    static {
        // The avatar and highlighter sit in slots 5 and 6 of the seven-slot array; the four text
        // views take slots 1 through 4.
        sViewsWithIds.put(R.id.item_professional_conversation_avatar, 5);
        sViewsWithIds.put(R.id.item_professional_conversation_content_highlighter, 6);
    }

    public ProfessionalConversationItemBinding(DataBindingComponent bindingComponent,
                                               View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ProfessionalConversationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShapeableImageView) bindings[5]
            , (View) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        this.messageView.setTag(null);
        this.badgeView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mClickCallback = new ClickListener(this, 1);
        mLongClickCallback = new LongClickListener(this);
        // Runs after both callbacks exist, because the 0x4 pass of executeBindings installs them
        // on the card.
        invalidateAll();
    }

    @Override
    public final void setSummary(ConversationItem summary) {
        this.mSummary = summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 10 is the variable id that setVariable maps to this setter.
        notifyPropertyChanged(10);
        requestRebind();
    }
    @Override
    public final void setDetailViewModel(ProfessionalConversationsAdapter.ConversationViewHolder detailViewModel) {
        this.mDetailViewModel = detailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }


    @Override
    public final void onItemClick(int sourceId) {
        // localize variables for thread safety
        ConversationItem summary = this.mSummary;
        if (summary != null) {
            Function0<Unit> summaryOnClick = summary.getOnClick();
            if (summaryOnClick != null) {
                // The returned Unit is discarded. An item without an onClick function ignores
                // clicks.
                Unit result = summaryOnClick.invoke();
            }
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ConversationItem summary = this.mSummary;
        ProfessionalConversationsAdapter.ConversationViewHolder detailViewModel = this.mDetailViewModel;
        String preview = null;
        // 0x5 combines the summary bit with the full-invalidation bit, so the summary texts are
        // recomputed after setSummary or invalidateAll. For example, a mask of 0x1 gives 0x1 here
        // and 0 for the detail group.
        long summaryFlags = 0x5L & dirtyFlags;
        String summaryText;
        String summaryName;
        String formattedTime;
        if (summaryFlags != 0L) {
            LocalDateTime summaryTime;
            if (summary != null) {
                summaryText = summary.getText();
                summaryTime = summary.getTime();
                summaryName = summary.getName();
            } else {
                // A null summary still flows through: all three texts become null and
                // formatDateOrTime receives a null time.
                summaryName = null;
                summaryText = null;
                summaryTime = null;
            }
            formattedTime = DateTimeUtils.formatDateOrTime(summaryTime, getRoot().getContext());
        } else {
            summaryName = null;
            summaryText = null;
            formattedTime = null;
        }
        // 0x6 pairs the detail bit with full invalidation. With a null detail model the preview
        // stays null, and the date view is still written with null.
        long detailFlags = 0x6L & dirtyFlags;
        if (detailFlags != 0L && detailViewModel != null) {
            // Active conversations show a fixed "file sent" or "file received" string, chosen by
            // whether the professional is the sender. The preview text is used only for inactive
            // conversations.
            if (detailViewModel.getConversation().getActive()) {
                preview = detailViewModel.getConversation().getSenderType() == SenderType.PROFESSIONAL
                        ? detailViewModel.itemView.getResources().getString(R.string.card_conversation_message_file_sent)
                        : detailViewModel.itemView.getResources().getString(R.string.card_conversation_message_file_received);
            } else {
                String you = detailViewModel.itemView.getResources().getString(R.string.view_word_you);
                // messages sent by the professional are prefixed with the word for "you"
                preview = detailViewModel.getConversation().getSenderType() == SenderType.PROFESSIONAL
                        ? androidx.appcompat.widget.w_2.d(you, ": ").append(detailViewModel.getConversation().getPreview()).toString()
                        : detailViewModel.getConversation().getPreview();
            }
        }

        // Views are written only after every value is computed. Each group is guarded by its own
        // bit, so a detail change leaves the summary texts alone.
        if (summaryFlags != 0L) {
            TextBindingAdapter.setText(this.nameView, formattedTime);
            TextBindingAdapter.setText(this.messageView, summaryName);
            TextBindingAdapter.setText(this.badgeView, summaryText);
        }
        if (detailFlags != 0L) {
            TextBindingAdapter.setText(this.dateView, preview);
        }
        // Only invalidateAll sets 0x4, so the listeners are attached once per full invalidation,
        // not on each data change.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.cardView.setOnClickListener(mClickCallback);
            this.cardView.setOnLongClickListener(mLongClickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so any pending 0x1 or 0x2 bits are dropped. The 0x4 pass
            // still recomputes both groups because 0x4 is in both masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setSummary((ConversationItem) variable);
        }
        else if (37 == variableId) {
            setDetailViewModel((ProfessionalConversationsAdapter.ConversationViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
