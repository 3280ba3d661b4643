package app.recipe.card;

import app.dao.entity.ShoppingListItem;
import app.core.ReminderItem;

import java.util.function.Predicate;

import java.util.List;

/**
 * Shared predicates selected by $id$: 0 keeps enabled reminders, any other id keeps active
 * shopping list items.
 */
public final class RecipePredicates implements Predicate {
  public static final RecipePredicates RECIPE_FILTER = new RecipePredicates(0);

  public static final RecipePredicates ACTIVE_FILTER = new RecipePredicates(1);

  public final int $id$;

  public RecipePredicates(int $id$){
  	this.$id$ = $id$;
  }

  @Override
  public boolean test(Object o) {
  	switch ($id$ ) {
  		case 0: {
  			ReminderItem reminderItem = (ReminderItem) o;
  			// This value is read but not used in the result.
  			List<Integer> cardTypes = RecipeSummaryFragment.cardTypes;
  			return reminderItem.reminder.isEnabled();
  		}
  		default: return ((ShoppingListItem) o).isActive();
  	}
  }
}
