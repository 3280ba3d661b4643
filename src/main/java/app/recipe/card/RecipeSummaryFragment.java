/*
 * A fragment that shows a recipe's summary as cards. onCreate loads the recipe by the id in its
 * arguments. buildCards reloads it and chooses the cards. If there are neither details nor
 * components, a single information card is shown. Otherwise it shows a details card when details
 * exist and either an ingredients card or a no-ingredients information card. refreshData enqueues
 * the recipe sync and observes its work, and complete() rebuilds the cards.
 */
package app.recipe.card;

import android.os.Bundle;

import app.avatardialog.CardsFragment;
import app.avatardialog.InformationCard;
import app.measurement.chart.ViewUpdateObserver;
import app.work2.ReminderRepository;

import app.recipe.components.ComponentSummaries;
import androidx.work.WorkContinuation;

import co.torravel.ikarian.R;

import app.recipe.model.RecipeEntity;
import app.recipe.model.RecipeModel;
import it.gmariotti.cardslib.library.internal.base.BaseCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class
RecipeSummaryFragment extends CardsFragment {
    /**
     * A card type is its index in this list. card_summary is type 0 and InformationCard.layoutId
     * is type 1, which is how buildCards computes the types it passes.
     */
    public static List<Integer> cardTypes = Arrays.asList(
            R.layout.card_summary,
            InformationCard.layoutId
    );
    public RecipeModel recipeModel;
    /**
     * refreshData dereferences this field, so it must be set before refreshData is called.
     */
    public ReminderRepository dashboardData;

	@Override
	public final void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
			// Bundle.getLong returns 0 when the key is absent.
			Long recipeId = this.getArguments().getLong("parcelable.recipe.id");
			RecipeEntity recipe = RecipeEntity.findById(this.getContext(), recipeId);
			this.recipeModel = new RecipeModel(this.getContext(), recipe);
	}

	@Override
  public final List<BaseCard> buildCards() {
	ArrayList<BaseCard> cards = new ArrayList<>();
	// The recipe is read again so the cards show data stored since the last build. If it is not
	// found, the previous model is kept.
	final RecipeEntity recipe = RecipeEntity.findById(this.getContext(),this.recipeModel.recipe.id);

	if(recipe != null) {
		this.recipeModel = new RecipeModel(this.getContext(), recipe);
	}
      // Shows the single "no information" card only when the recipe has neither details nor
      // components.
      if(!recipeModel.hasDetails()&&recipeModel.recipe.getComponents().size() <= 0){
        cards.add(new InformationCard(
              this.getContext(),
              Integer.valueOf(cardTypes.indexOf(InformationCard.layoutId)),
              Integer.valueOf(R.string.card_recipe_information_title),
              Integer.valueOf(R.string.card_recipe_information_subtitle),
              Integer.valueOf(R.string.card_information_recipe_information_message)
            )
          );
      } else {
        if(recipeModel.hasDetails()) {
          cards.add(new RecipeInformationCard(
              this.getContext(),
              Integer.valueOf(cardTypes.indexOf(Integer.valueOf(R.layout.card_summary))),
              this.recipeModel
            )
          );
        }
        if(this.recipeModel.recipe.getComponents().size() > 0) {
          // The ingredients card is given type 0 as a literal, which is the same index as
          // card_summary in cardTypes.
          cards.add(new IngredientsCard(
            this.getContext(),
            ComponentSummaries.create(
              this.recipeModel.context,
              this.recipeModel.recipe.getComponents()
            ),
            Integer.valueOf(0)
          ));
        } else {
          cards.add(new InformationCard(
            this.getContext(),
            Integer.valueOf(cardTypes.indexOf(InformationCard.layoutId)),
            Integer.valueOf(R.string.card_with_ingredients_title),
            Integer.valueOf(R.string.card_with_ingredients_description),
            Integer.valueOf(R.string.card_with_ingredients_message)
          ));
        }
      }

      return cards;
  }
  
  	@Override
    public final int[] getCardIndices() {
        // Copies cardTypes into an int array in the same order, so array index i is card type i.
        int[] array = new int[RecipeSummaryFragment.cardTypes.size()];
        Iterator<Integer> iterator = RecipeSummaryFragment.cardTypes.iterator();
        for (int i = 0; i < array.length; i++) {
            array[i] = (int)iterator.next();
        }
        return array;
    }
    
	@Override
	public final void refreshData(){
		synchronized ( this ) {
		}
		// The observer is bound to the view's lifecycle, so it stops receiving updates once the
		// view is destroyed. The work is enqueued only after the observer is attached.
		WorkContinuation mReminderState =  this.dashboardData.enqueueRecipesSync();
		mReminderState.getWorkInfosLiveData().observe(
			getViewLifecycleOwner( ),
			new ViewUpdateObserver(this, 3)
		);
		mReminderState.enqueue( );
	}

	/** The recipes sync has finished (every work of it passed): the cards are built again from the stored recipe. */
	public final void complete() {
		// Rebuilding the cards calls buildCards again, which reloads the recipe from storage.
		refreshCards();
	}
}
