/*
 * Shows one meal as a RecyclerView list: the meal's header, one row per MealInformation nutrient,
 * and, when any exist, a recipes title followed by the recipes linked to the meal. The constructor
 * queries the recipes once and fills the item list, and the shown code changes that list nowhere
 * else. getItemViewType maps each item's class to a view type from 0 to 3, onCreateViewHolder
 * builds the holder for that number and onBindViewHolder fills it, so the three switches must keep
 * the same numbering. Nutrient rows show a shimmer placeholder until showValues is true, and are
 * then converted from their stored unit to a display unit.
 */
package app.meal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.dao2.DaoSession;
import app.meal.model.Meal;
import app.meal.model.MealDisplayItem;
import app.ui.enumitems.PlainEnumItem;
import app.ui.enumitems.UnitOfMeasurementItem;

import entity.BaseEntity;

import androidx.viewbinding.ViewBindings;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.MealInformation;
import co.torravel.nutrium.enums.PatientDashboardPage;
import co.torravel.nutrium.meal.MealDao;
import co.torravel.nutrium.beltedor.BelteDor;
import co.torravel.nutrium.beltedor.BelteDorDao;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoiceDao;
import co.torravel.nutrium.recipe.RecipeDao;
import co.torravel.nutrium.recipe.view.RecipeActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mikepenz.iconics.view.IconicsImageView;

import app.databinding.ShimmerLoadingBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.measure.unit.SI;
import javax.measure.unit.UCUM;
import javax.measure.unit.Unit;


import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;


public final class MealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The meal being shown; bind reads its name, title and nutrient values each time a row is
     * bound, so a changed value only appears once the affected rows are rebound.
     */
    public MealDisplayItem model;
    /**
     * The caller's context, used for nutrient labels and to start RecipeActivity; the recipe
     * mapping and the energy unit choice use meal.context instead.
     */
    public final Context context;
    /**
     * Mixed item list: position 0 holds the MealDisplayItem, followed by every MealInformation
     * constant in ordinal order, then optionally a RecipeItem.Header and the RecipeItems. With N
     * constants the header sits at position N+1.
     */
    public final ArrayList items;
    /**
     * Starts false, so every nutrient row first binds with its shimmer running; a change only
     * takes effect for rows bound after it.
     */
    public boolean showValues;

    public MealAdapter(Context context, MealDisplayItem meal) {
        Context mealContext = meal.context;
        BaseEntity mealEntity = meal.meal;
        // The DAOs are reached through the meal entity's session, so the meal must be attached to
        // a DaoSession. A null mealDao or recipeDao stops construction with a
        // NullPointerException.
        DaoSession daoSession = mealEntity.daoSession;
        MealDao mealDao = daoSession.mealDao;
        long mealId = mealEntity.id;
        Objects.requireNonNull(mealDao);
        RecipeDao recipeDao = daoSession.recipeDao;
        Objects.requireNonNull(recipeDao);
        QueryBuilder queryBuilder = recipeDao.queryBuilder();
        // Joins each recipe to BelteDorChoice on RecipeId, then the choice's BelteDorId to
        // BelteDor.Id. The next join goes from BelteDor.MealId to Meal.Id and keeps only the rows
        // for this meal.
        Join join = queryBuilder.join(queryBuilder.join(BelteDorChoice.class, BelteDorChoiceDao.Properties.RecipeId), BelteDorChoiceDao.Properties.BelteDorId, BelteDor.class, BelteDorDao.Properties.Id);
        Property property = BelteDorDao.Properties.MealId;
        queryBuilder.join(join, property, Meal.class, MealDao.Properties.Id).where(MealDao.Properties.Id.eq(mealId));
        // A recipe offered by several choices of the meal comes back once per choice. Passing the
        // rows through a HashSet removes the duplicates, but it also drops the query's order.
        List mealRecipes = new ArrayList(new HashSet(queryBuilder.list()));
        // Recipes become RecipeItem rows using the meal's own context, not the adapter's.
        List recipeView = RecipeItemMapper.toItems(mealContext, mealRecipes);
        this.context = context;
        this.model = meal;
        this.items = new ArrayList();
        this.showValues = false;

        // The order of these adds fixes the positions that getItemViewType and the nutrient row
        // bind rely on.
        items.add(meal);
        // Every constant gets a row, whether or not the meal has a value for it.
        items.addAll(Arrays.asList(MealInformation.values()));
        // With no recipes, neither the title row nor any recipe row is added, so the list ends
        // with the nutrient rows.
        if (recipeView.size()> 0) {
            items.add(new RecipeItem.Header());
            items.addAll(recipeView);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        Object item1 = this.items.get(position);

        Integer viewType;
        if (item1 instanceof MealDisplayItem) viewType = 0;
        else if (item1 instanceof MealInformation) viewType = 2;
        else if (item1 instanceof RecipeItem) viewType = 3;
        else if (item1 instanceof RecipeItem.Header) viewType = 1;
        else viewType = null;

        // An item of any other class leaves viewType null and throws a NullPointerException here,
        // rather than returning a type that no holder exists for.
        Objects.requireNonNull(viewType);
        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Branches on the holder's own view type, which onCreateViewHolder chose for this
        // position, so each cast below matches the holder class built for that number.
        switch (viewHolder.getItemViewType()) {
            case 0: {
                HeaderViewHolder header = (HeaderViewHolder) viewHolder;
                TextView titleView = header.titleView;
                String mealName = model.getMealName(null);
                titleView.setText(mealName);
                TextView views = header.subtitleView;
                String title = model.getTitle();
                views.setText(title);
                break;
            }
            case 1: {
                TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
                titleViewHolder.titleView.setText(R.string.dialog_recipe_header_title);
                break;
            }
            case 2: {
                InformationViewHolder informationViewHolder = (InformationViewHolder) viewHolder;
                MealInformation mealInformation = (MealInformation) this.items.get(position);
                // Holders are recycled, so while values are hidden the placeholder state is set
                // again on every bind: the shimmer is visible and running and the content is gone.
                if (!showValues) {
                    informationViewHolder.shimmerLayout.setVisibility(View.VISIBLE);
                    informationViewHolder.contentView.setVisibility(View.GONE);
                    informationViewHolder.shimmerLayout.startShimmer();
                }
                if (mealInformation != null) {
                    Context context2 = this.context;
                    // The row title is the label PlainEnumItem gives the constant with the
                    // adapter's context.
                    PlainEnumItem plainEnumItem = new PlainEnumItem(context2, mealInformation);
                    String string = plainEnumItem.getLabel();
                    informationViewHolder.titleView.setText(string);
                    // Values are written only when showValues is on and the meal has a value for
                    // this nutrient. The branch ends by swapping the shimmer for the text.
                    if (showValues && model.getNutrientValue(mealInformation) != null) {
                        TextView contentView = informationViewHolder.contentView;
                        MealDisplayItem meal = model;
                        StringBuilder stringBuilder = new StringBuilder();
                        Double nutrientValue = meal.getNutrientValue(mealInformation);
                        Context context3 = meal.context;
                        // Unit the value is shown in
                        Unit displayUnit;
                        // Ordinal 0 is shown in the energy unit that UnitOfMeasurementItem picks
                        // for the meal's context, and ordinals 1 to 3 are shown in grams.
                        switch (mealInformation.ordinal()) {
                            case 0: {
                                displayUnit = UnitOfMeasurementItem.forEnergy(context3).toUnit();
                                break;
                            }
                            case 1:
                            case 2:
                            case 3: {
                                displayUnit = SI.GRAM;
                                break;
                            }
                            default: {
                                displayUnit = null;
                                break;
                            }
                        }
                        // Unit the stored value is in
                        Unit sourceUnit = null;
                        switch (mealInformation.ordinal()) {
                            case 0: {
                                // Stored energy is in kilocalories; a stored 250
                                // becomes 250 in kcal or about 1046 in kJ.
                                sourceUnit = UCUM.CALORIE.times(1000L);
                                break;
                            }
                            case 1:
                            case 2:
                            case 3: {
                                // Grams map to grams, so the converter below leaves these values
                                // unchanged.
                                sourceUnit = SI.GRAM;
                                break;
                            }
                        }
                        double value = nutrientValue.doubleValue();
                        // Builds a converter from the stored unit to the display unit and applies
                        // it to the raw value.
                        Double converted = Double.valueOf(sourceUnit.getConverterTo(displayUnit).convert(value));
                        // %.0f rounds to a whole number, and the trailing space separates it from
                        // the unit symbol: 12.6 grams becomes "13 " followed by the gram symbol.
                        CharSequence format2 = String.format(Locale.getDefault(), "%.0f ", Arrays.copyOf(new Object[]{converted}, 1));
                        StringBuilder append2 = stringBuilder.append(format2);
                        String symbol = UnitOfMeasurementItem.symbolOf(displayUnit);
                        CharSequence format = append2.append(symbol);
                        CharSequence charSequence = format.toString();
                        contentView.setText(charSequence);
                        // The placeholder is hidden and its animation stopped only after the text
                        // is set.
                        informationViewHolder.shimmerLayout.setVisibility(View.GONE);
                        informationViewHolder.contentView.setVisibility(View.VISIBLE);
                        informationViewHolder.shimmerLayout.stopShimmer();
                    }
                }
                break;
            }
            case 3: {
                RecipeViewHolder recipeViewHolder = (RecipeViewHolder) viewHolder;
                RecipeItem item = (RecipeItem) this.items.get(position);
                // An empty time hides both the text and its clock icon. Otherwise both are shown
                // again, which a recycled holder needs after an earlier item with no time.
                if (item.getTime().isEmpty()) {
                    recipeViewHolder.totalTimeView.setVisibility(View.GONE);
                    recipeViewHolder.clockIcon.setVisibility(View.GONE);
                } else {
                    recipeViewHolder.totalTimeView.setVisibility(View.VISIBLE);
                    recipeViewHolder.clockIcon.setVisibility(View.VISIBLE);
                    TextView totalTimeView = recipeViewHolder.totalTimeView;
                    String time = item.getTime();
                    totalTimeView.setText(time);
                }
                // Portions follow the same rule, but when present the text comes from
                // getPortionsLabel rather than from getPortions.
                if (item.getPortions().isEmpty()) {
                    recipeViewHolder.portionsView.setVisibility(View.GONE);
                    recipeViewHolder.portionsIcon.setVisibility(View.GONE);
                } else {
                    recipeViewHolder.portionsView.setVisibility(View.VISIBLE);
                    recipeViewHolder.portionsIcon.setVisibility(View.VISIBLE);
                    recipeViewHolder.portionsView.setText(item.getPortionsLabel());
                }
                TextView nameView = recipeViewHolder.nameView;
                nameView.setText(item.recipe.name);
                // With neither time nor portions, the name alone is centred vertically using fresh
                // wrap-content params. Otherwise the params saved when the holder was created are
                // put back, so a recycled holder loses the centring left by an earlier item.
                if (item.getPortions().isEmpty() && item.getTime().isEmpty()) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    recipeViewHolder.nameView.setLayoutParams(layoutParams);
                } else {
                    recipeViewHolder.nameView.setLayoutParams(recipeViewHolder.nameLayoutParams);
                }
                // Each bind sets a new listener that replaces the previous one, so a recycled row
                // opens the recipe it now shows.
                recipeViewHolder.ripple.setOnClickListener(new RecipeClickListener(item.recipe.id));
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType comes from getItemViewType: 0 is the meal header, 1 the recipes title, 2 a
        // nutrient row and 3 a recipe row.
        switch (viewType) {
            case 0: {
                Context context = parent.getContext();
                LayoutInflater from = LayoutInflater.from(context);
                // Inflated with attachToRoot false, because RecyclerView adds the item view
                // itself.
                View view = (View) from.inflate(R.layout.dialog_header, parent, false);
                viewHolder = new HeaderViewHolder(view);
                break;
            }
            case 1: {
                Context context2 = parent.getContext();
                LayoutInflater from2 = LayoutInflater.from(context2);
                View view = (View) from2.inflate(R.layout.dialog_title, parent, false);
                viewHolder = new TitleViewHolder(view);
                break;
            }
            case 2: {
                Context context3 = parent.getContext();
                LayoutInflater from3 = LayoutInflater.from(context3);
                View view = (View) from3.inflate(R.layout.item_meal_information_field, parent, false);
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                // missingId is set to each required child's id just before that child is looked
                // up, so when a lookup fails the exception names the first missing view. For
                // example, if the shimmer layout is absent, the message names
                // item_meal_information_sfl_shimmer.
                int missingId = R.id.item_meal_information_cl_content;
                // The content layout, the guideline and the shimmer content view are only checked
                // for presence; the shimmer layout and both text views go into the binding.
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.item_meal_information_cl_content) != null) {
                    missingId = R.id.item_meal_information_g_shimmer_content_half;
                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.item_meal_information_g_shimmer_content_half) != null) {
                        missingId = R.id.item_meal_information_sfl_shimmer;
                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view,
                                R.id.item_meal_information_sfl_shimmer);
                        if (shimmerLayout != null) {
                            missingId = R.id.item_meal_information_tv_content;
                            TextView contentView = (TextView) ViewBindings.findChildViewById(view, R.id.item_meal_information_tv_content);
                            if (contentView != null) {
                                missingId = R.id.item_meal_information_tv_title;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.item_meal_information_tv_title);
                                if (titleView != null) {
                                    missingId = R.id.item_meal_information_v_shimmer_content;
                                    if (ViewBindings.findChildViewById(view, R.id.item_meal_information_v_shimmer_content) != null) {
                                        ShimmerLoadingBinding binding = new ShimmerLoadingBinding(rootLayout, shimmerLayout, contentView, titleView);
                                        viewHolder = new InformationViewHolder(binding);
                                        // Breaks out of the switch only when every lookup
                                        // succeeded; any failed check falls through to the throw
                                        // below.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            case 3: {
                Context context4 = parent.getContext();
                LayoutInflater from4 = LayoutInflater.from(context4);
                View view = (View) from4.inflate(R.layout.field_recipe, parent, false);
                viewHolder = new RecipeViewHolder(view);
                break;
            }
            default: {
                // An unknown view type leaves the holder null, and requireNonNull below turns that
                // into a NullPointerException.
                viewHolder = null;
                break;
            }
        }
        Objects.requireNonNull(viewHolder);
        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        int size;
        // The count is the size of the list built in the constructor, which includes the meal
        // header and every nutrient row.
        size = items.size();
        return size;
    }

    /**
     * Opens RecipeActivity for one recipe, whose id is captured when the row is bound.
     */
    public final class RecipeClickListener implements View.OnClickListener {

        public long recipeId;

        public RecipeClickListener(long recipeId) {
            this.recipeId = recipeId;
        }

        @Override
        public final void onClick(View view) {
            // Builds the intent and starts the activity with the context given to the adapter's
            // constructor.
            Intent intent = new Intent(MealAdapter.this.context, RecipeActivity.class);
            intent.putExtra("parcelable.recipe.id", this.recipeId);
            PatientDashboardPage recipe = PatientDashboardPage.MEALS;
            intent.putExtra("recipe_activity.extra.dashboard_page", 2);
            MealAdapter.this.context.startActivity(intent);
        }
    }

    /**
     * Holds the title and subtitle views of the meal header row, looked up once at creation.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView subtitleView;

        public HeaderViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.dialog_header_tv_title);
            this.subtitleView = (TextView) view.findViewById(R.id.dialog_header_tv_subtitle);
        }
    }

    public static final class InformationViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView contentView;
        public final ShimmerFrameLayout shimmerLayout;

        /**
         * Built from the binding that onCreateViewHolder assembles after checking the required
         * children.
         */
        public InformationViewHolder(ShimmerLoadingBinding binding) {
            super(binding.rootLayout);
            this.titleView = binding.secondText;
            this.contentView = binding.firstText;
            this.shimmerLayout = binding.shimmerLayout;
        }
    }

    public static final class RecipeViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public View ripple;
        public TextView totalTimeView;
        public TextView portionsView;
        public IconicsImageView clockIcon;
        public IconicsImageView portionsIcon;
        private final ViewGroup.LayoutParams nameLayoutParams;

        public RecipeViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.field_recipe_tv_name);
            // Captured from the freshly inflated layout before any bind changes it, so
            // onBindViewHolder can restore the name's original placement.
            this.nameLayoutParams = nameView.getLayoutParams();
            this.ripple = view.findViewById(R.id.field_recipe_mrl_ripple);
            this.totalTimeView = (TextView) view.findViewById(R.id.field_recipe_tv_total_time);
            this.portionsView = (TextView) view.findViewById(R.id.field_recipe_tv_portions);
            this.clockIcon = (IconicsImageView) view.findViewById(R.id.field_recipe_iiv_clock);
            this.portionsIcon = (IconicsImageView) view.findViewById(R.id.field_recipe_iiv_portions);
        }
    }

    public static final class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TitleViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.dialog_title_tv_title);
            // The title is set at creation and again on every bind, both times with the same
            // string resource.
            titleView.setText(R.string.dialog_recipe_header_title);
        }
    }
}
