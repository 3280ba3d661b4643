/*
 * A RecyclerView adapter that shows food names. It keeps two copies of the list it is given;
 * binding and the item count read only filteredFoods, which the activity changes directly before
 * calling notifyDataSetChanged. Each bound row gets a FoodItemClickListener carrying its Food,
 * which reaches itemClickListener through the holder's adapter reference.
 */
package co.torravel.nutrium.food.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.food.Food;

import java.util.ArrayList;
import java.util.List;

import ui.ViewInflater;

public final class FoodSearchAdapter extends RecyclerView.Adapter {

  public ArrayList originalFoods;
  public ArrayList filteredFoods;
  public FoodSearchActivity.FoodSelectionListener itemClickListener;

  public FoodSearchAdapter(final List<Food> foodList, FoodSearchActivity.FoodSelectionListener l) {
    originalFoods = new ArrayList<>(foodList);
    filteredFoods = new ArrayList<>(foodList);
    itemClickListener = l;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder rawHolder, final int position) {
    final ItemViewHolder holder = (ItemViewHolder) rawHolder;

    // Uses the holder's current adapter position to pick the row's food.
    final Food uf = (Food) filteredFoods.get(holder.getAdapterPosition());

    holder.nameText.setText(uf.translatedName);
    uf.id.longValue();

    // A new listener is set on every bind, so a recycled row reports the food it now shows.
    holder.itemView.setOnClickListener(
      new FoodItemClickListener(holder, uf)
    );
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
    final ViewGroup parent,
    final int viewType
  ) {
    final ItemViewHolder vh = new ItemViewHolder(
      ViewInflater.inflate(parent, R.layout.food_search_item, parent, false)
    );
    return vh;
  }

  @Override
  public int getItemCount() {
    return filteredFoods.size();
  }

  public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    final FoodSearchAdapter adapter;

    public ItemViewHolder(final View v) {
      super(v);
      adapter = FoodSearchAdapter.this;
      nameText =
        v.findViewById(
          R.id.food_search_item_tv_food_name
        );
    }
  }
}
