/*
 * A card header built on the card_header layout. After the base CardHeader setup, it fills the
 * subtitle view with the fixed recipe-information subtitle string.
 */
package app.recipe.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.torravel.ikarian.R;

import it.gmariotti.cardslib.library.internal.CardHeader;

public final class RecipeHeaderCard extends CardHeader {
  public RecipeHeaderCard(Context mContext) {
    super(mContext, R.layout.card_header);
  }

  @Override
  public void setupInnerViewElements(final ViewGroup parent, View view) {
    super.setupInnerViewElements(parent, view);

    final TextView subTitle = (TextView) view.findViewById(R.id.card_header_tv_subtitle);
    subTitle.setText(this.context.getString(R.string.card_recipe_information_subtitle));
  }
}
