/*
 * A Predicate whose test depends on $id$. Id 0 (RECIPE_FILTER, also exposed as INSTANCE) checks
 * whether a WorkInfo's state is finished. Any other id (ACTIVE_FILTER) checks whether a
 * ShoppingListItem is active. Passing an object of the other type throws ClassCastException.
 */
package app.recipe.card;

import app.dao.entity.ShoppingListItem;
import androidx.work.WorkInfo;

import java.util.function.Predicate;

import java.util.List;

public final class RecipePredicates implements Predicate {
  public static final RecipePredicates RECIPE_FILTER = new RecipePredicates(0);

  public static final RecipePredicates ACTIVE_FILTER = new RecipePredicates(1);
  /** RECIPE_FILTER under the name the recipe summary refresh observer reads. */
  public static final RecipePredicates INSTANCE = RECIPE_FILTER;

  public final int $id$;

  public RecipePredicates(int $id$){
  	this.$id$ = $id$;
  }

  @Override
  public boolean test(Object o) {
  	switch ($id$ ) {
  		case 0: {
  			WorkInfo reminderItem = (WorkInfo) o;
  			List<Integer> cardTypes = RecipeSummaryFragment.cardTypes;
  			return reminderItem.getState().isFinished();
  		}
  		default: return ((ShoppingListItem) o).isActive();
  	}
  }
}
