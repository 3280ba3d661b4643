package physicalactivity3;

import cards.CardHeader;

/**
 * Click listener with no behaviour of its own.
 */
public final class CardHeaderStub implements CardHeader.OnClickListener
{
}
