package app.conversations.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;

/**
 * The card at the foot of the patient's conversations page that holds one button per conversation
 * category. Once a new conversation has been started from it, the card switches to the
 * highlighted ("new") background until the page is built again.
 */
public class NewConversationView extends MaterialCardView {

    public NewConversationView(Context context) {
        super(context);
    }

    public NewConversationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewConversationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the highlighted background when true, the plain surface colour otherwise.
     */
    public void showNewModularBackground(boolean show) {
        int attr = show
                ? com.google.android.material.R.attr.colorSecondaryVariant
                : com.google.android.material.R.attr.colorSurface;
        setCardBackgroundColor(MaterialColors.getColor(this, attr));
        setActivated(show);
    }
}
