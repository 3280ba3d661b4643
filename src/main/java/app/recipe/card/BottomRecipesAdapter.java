/*
 * A RecyclerView adapter that shows one card per recipe in the list, with its name, time and
 * portions. Each bind wraps the entity at that position in a new RecipeModel. Each bind also
 * installs an OpenRecipeClickListener on the ripple view. That listener reaches the adapter's
 * context and dashboard page through the holder's reference to the enclosing adapter.
 */
package app.recipe.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.PatientDashboardPage;

import com.mikepenz.iconics.view.IconicsImageView;

import ui.ViewInflater;
import app.recipe.model.RecipeEntity;
import app.recipe.model.RecipeModel;

import java.util.List;

public final class BottomRecipesAdapter
	extends RecyclerView.Adapter<BottomRecipesAdapter.BottomRecipeViewHolder> {

	public Context context;
	public List<RecipeEntity> recipes;
	public PatientDashboardPage dashboardPage;

	public BottomRecipesAdapter(
		Context context,
		List<RecipeEntity> recipes,
		PatientDashboardPage dashboardPage
		){
		this.context = context;
		this.recipes = recipes;
		this.dashboardPage = dashboardPage;
	}

	/**
	 * This is an inner, non-static class, so every holder carries a reference to the adapter that
	 * created it.
	 */
	public final class BottomRecipeViewHolder extends RecyclerView.ViewHolder {

		public TextView nameView;
		public TextView timeView;
		public TextView portionsView;
		public View rippleView;
		public IconicsImageView clockIcon;
		public IconicsImageView portionsIcon;

		// Enclosing adapter, read by OpenRecipeClickListener
		final BottomRecipesAdapter adapter = BottomRecipesAdapter.this;

		public BottomRecipeViewHolder(View itemView) {
			super(itemView);

			this.nameView = (TextView) itemView.findViewById(R.id.bottom_recipe_card_tv_name);
			this.timeView = (TextView) itemView.findViewById(R.id.bottom_recipe_card_tv_time);
			this.portionsView = (TextView) itemView.findViewById(R.id.bottom_recipe_card_tv_portions);
			this.rippleView = itemView.findViewById(R.id.bottom_recipe_card_mrl_ripple);
			this.clockIcon = (IconicsImageView) itemView.findViewById(R.id.bottom_recipe_card_iiv_clock);
			this.portionsIcon = (IconicsImageView) itemView.findViewById(R.id.bottom_recipe_card_iiv_portions);
		}
	}

	@Override
	public BottomRecipeViewHolder onCreateViewHolder(
		ViewGroup parent,
		int viewType){

		// Every item uses the same card layout, and viewType is not used.
		View view = ViewInflater.inflate(parent, R.layout.bottom_container_card,
		parent, false);

		return new BottomRecipeViewHolder(view);
	}

	@Override
	public void onBindViewHolder(BottomRecipeViewHolder holder, int position) {
		RecipeModel model = new RecipeModel(this.context, this.recipes.get(position));

		holder.nameView.setText(model.recipe.name);

		// Views are hidden when data is empty and made visible again otherwise, so a recycled
		// holder shows time and portions for later items that have them.
		if (model.getTime().isEmpty()) {
			holder.clockIcon.setVisibility(View.GONE);
			holder.timeView.setVisibility(View.GONE);
		} else {
			holder.clockIcon.setVisibility(View.VISIBLE);
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeView.setText(model.getTime());
		}

		// The emptiness check uses getPortions(), but the text shown comes from getPortionsText().
		if (model.getPortions().isEmpty()) {
			holder.portionsIcon.setVisibility(View.GONE);
			holder.portionsView.setVisibility(View.GONE);
		} else {
			holder.portionsIcon.setVisibility(View.VISIBLE);
			holder.portionsView.setVisibility(View.VISIBLE);
			holder.portionsView.setText(model.getPortionsText());
		}

		// A new listener is installed on every bind and replaces the earlier one. A recycled
		// holder therefore opens the recipe it currently shows.
		holder.rippleView.setOnClickListener(new OpenRecipeClickListener(holder, model));
	}

	@Override
	public int getItemCount() {
		// The count follows the list directly, so changes to recipes need a notify call to show.
		return this.recipes.size();
	}
}
