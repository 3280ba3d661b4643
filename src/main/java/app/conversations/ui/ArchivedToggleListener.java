/*
 * Passes the mode chosen in a conversations toggle group to the adapter's onArchiveModeChanged
 * callback: true when the archived button is checked, false for any other button.
 */
package app.conversations.ui;

import co.torravel.ikarian.R;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ArchivedToggleListener
implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final ProfessionalConversationsModeAdapter owner;

    public ArchivedToggleListener(ProfessionalConversationsModeAdapter professionalConversationsModeAdapter) {
        this.owner = professionalConversationsModeAdapter;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int n, boolean bl) {
        ProfessionalConversationsModeAdapter adapter = this.owner;
        // The group also reports the button being unchecked, so ignoring those events makes each
        // switch report once.
        if (!bl) return;
        adapter.onArchiveModeChanged.invoke(n == R.id.item_professional_conversations_mode_b_archived);
    }
}
