/*
 * Listener that GoalsCard installs on its header's extra button, so a click there is accepted and
 * ignored.
 */
package physicalactivity3;

import android.view.View;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardHeader;

public final class CardHeaderStub implements CardHeader.OnClickCardHeaderOtherButtonListener
{
    /** The goals card header's button does nothing. */
    @Override
    public void onButtonItemClick(Card card, View view) {
    }
}
