/*
 * Forwards a tap on a search result row to the selection listener of the row's adapter, passing
 * the Food that was bound to that row.
 */
package co.torravel.nutrium.food.view;

import android.view.View;

import co.torravel.nutrium.food.Food;

public final class FoodItemClickListener implements View.OnClickListener {

	public final FoodSearchAdapter.ItemViewHolder viewHolder;
	public final Food food;

	public FoodItemClickListener(FoodSearchAdapter.ItemViewHolder holder, Food f) {
		viewHolder = holder;
		food = f;
	}

	@Override
	public void onClick(View v) {
		viewHolder.adapter.itemClickListener.onClick(food);
	}
}
