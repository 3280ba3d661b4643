/*
 * A card that shows a recipe's summary figures in up to two rows. The constructor attaches a
 * RecipeHeaderCard titled with the recipe-information title and sets the card type.
 * setupInnerViewElements gathers the summary items whose values are non-empty, in the order
 * duration, preparation, then either portions with yield per portion or final weight. It then
 * hands the items to the one or two RecipeSummaryInformationLayout rows through SummaryAdapter.
 */
package app.recipe.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.recipe.view.RecipeSummaryInformationLayout;

import app.ui.enumitems.UnitOfMeasurementItem;
import app.recipe.model.RecipeModel;
import it.gmariotti.cardslib.library.internal.Card;

import java.util.ArrayList;
import java.util.List;

import javax.measure.unit.SI;

public final class RecipeInformationCard extends Card {
  public RecipeModel informationModel;

  /**
   * cardType goes to setType, which picks which card type this card is treated as.
   */
  public RecipeInformationCard(Context context, Integer cardType, RecipeModel summaryModel) {
    super(context, R.layout.card_recipe_information_content);
    this.informationModel = summaryModel;
    final RecipeHeaderCard header = new RecipeHeaderCard(context);
    header.title = context.getString(R.string.card_recipe_information_title);
    this.addCardHeader(header);
    // The header is linked back to this card after it is added.
    header.parentCard = this;
    this.setType(cardType);
  }

  @Override
  public void setupInnerViewElements(final ViewGroup parent, View view) {
    final RecipeSummaryInformationLayout firstLineLayout =
        (RecipeSummaryInformationLayout) view.findViewById(
            R.id.card_recipe_information_content_sl_summary_first_line);
    final RecipeSummaryInformationLayout secondLineLayout =
        (RecipeSummaryInformationLayout) view.findViewById(
            R.id.card_recipe_summary_content_sl_summary_second_line);
    final RecipeModel model = this.informationModel;
    final List<RecipeModel.SummaryItem> summaryItems = new ArrayList<>();

    // Duration and preparation time are both labelled with the unit "h".
    if (!model.getDuration().isEmpty()) {
      summaryItems.add(new RecipeModel.SummaryItem(
          model.context.getString(R.string.card_recipe_information_duration),
          model.getDuration(),
          "h"));
    }
    if (!model.getPreparationTime().isEmpty()) {
      summaryItems.add(new RecipeModel.SummaryItem(
          model.context.getString(R.string.card_recipe_information_preparation),
          model.getPreparationTime(),
          "h"));
    }
    // Portions and yield per portion appear only as a pair. If either is empty, the final weight
    // is shown instead, provided it is non-empty.
    if (!model.getPortions().isEmpty() && !model.getYieldPerPortion().isEmpty()) {
      final String portionName = model.recipe.portionName;
      // Portion name with its first letter capitalised
      final String portionLabel = portionName != null && !portionName.isEmpty()
          ? Character.toUpperCase(portionName.charAt(0)) + portionName.substring(1)
          : "";
      // The portions item has no unit. Its label is the capitalised portion name, for example
      // "portion" becomes "Portion", or empty when there is no name.
      summaryItems.add(new RecipeModel.SummaryItem(portionLabel, model.getPortions(), ""));
      summaryItems.add(new RecipeModel.SummaryItem(
          model.context.getString(R.string.card_recipe_information_yield_per_portion),
          model.getYieldPerPortion(),
          UnitOfMeasurementItem.getSymbol(SI.GRAM)));
    } else if (!model.getFinalWeight().isEmpty()) {
      final String finalWeightLabel =
          model.context.getString(R.string.card_recipe_information_final_weight);
      final String finalWeight = model.getFinalWeight();
      // The unit symbol for the final weight comes from the recipe's yield unit id, whereas yield
      // per portion is always in grams.
      final UnitOfMeasurement unit = UnitOfMeasurement.fromValue(model.recipe.yieldUnitOfMeasureId);
      final String unitSymbol =
          UnitOfMeasurementItem.getSymbol(new UnitOfMeasurementItem(model.context, unit).getUnit());
      summaryItems.add(new RecipeModel.SummaryItem(finalWeightLabel, finalWeight, unitSymbol));
    }

    // At most four items can be collected (two timings plus the portions pair). So only exactly
    // four split: items 0 and 1 go on the first line and items 2 and 3 on the second.
    if (summaryItems.size() > 3) {
      final List<RecipeModel.SummaryItem> firstLineSummaries =
          summaryItems.subList(0, 2);
      final List<RecipeModel.SummaryItem> secondLineSummaries =
          summaryItems.subList(2, summaryItems.size());

      firstLineLayout.setAdapter(
          new SummaryAdapter(
              this.context,
              this.informationModel.toValueMap(firstLineSummaries),
              this.informationModel.toUnits(firstLineSummaries)));
      firstLineLayout.populate();

      // The second line is made visible here because the other branch hides it.
      secondLineLayout.setVisibility(View.VISIBLE);
      secondLineLayout.setAdapter(
          new SummaryAdapter(
              this.context,
              this.informationModel.toValueMap(secondLineSummaries),
              this.informationModel.toUnits(secondLineSummaries)));
      secondLineLayout.populate();
    } else {
      firstLineLayout.setAdapter(
          new SummaryAdapter(
              this.context,
              this.informationModel.toValueMap(summaryItems),
              this.informationModel.toUnits(summaryItems)));
      firstLineLayout.populate();

      // With three or fewer items, everything goes on the first line and the second line is
      // hidden.
      secondLineLayout.setVisibility(View.GONE);
    }
  }
}
