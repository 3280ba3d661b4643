/*
 * Screen for adding or editing one food of a food diary meal; the choice goes back to the caller
 * as an Intent result. onCreate reads an optional wrapper and meal type, wires the food, measure
 * and quantity fields to listener classes that get this activity and use its public fields, and
 * prefills them when the wrapper is not deletable. A food picked in the search screen returns
 * through onActivityResult, which rebuilds the measures. Saving validates the fields and, only if
 * foodChanged is set, puts a built BelteDorChoice in the result. measureOptions backs the spinner
 * adapter, so it is refilled in place, never replaced.
 */
package co.torravel.nutrium.fooddiarymealcomponent.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import app.dao2.DaoSession;
import app.patient.dashboard.PatientLoadingActivity;
import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.commonmeasure.CommonMeasure;
import co.torravel.nutrium.food.Food;
import co.torravel.nutrium.fooddiarymealcomponent.PrivaVexBelteDor;
import co.torravel.nutrium.beltedor.BelteDor;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;
import co.torravel.nutrium.mealcomponentwrapper.BelteDorWrapper;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import co.torravel.nutrium.fooddiarymealcomponent.view.FoodClickListener;
import co.torravel.nutrium.fooddiarymealcomponent.view.MealFollowedListener;
import co.torravel.nutrium.fooddiarymealcomponent.view.MeasureSelectedListener;
import co.torravel.nutrium.fooddiarymealcomponent.view.MeasureSpinnerTouchListener;
import co.torravel.nutrium.fooddiarymealcomponent.view.QuantityFocusListener;
import co.torravel.nutrium.fooddiarymealcomponent.view.QuantityTextWatcher;

import measure.view.MeasureItem;

import hq.SearchUtils;

public class EditPrivaVexBelteDorActivity extends PatientLoadingActivity {

    /**
     * Index of the choice read from an enabled BelteDor when prefilling in onCreate, so the first
     * choice is always the one shown.
     */
    public static final int DEFAULT_VALUE = 0;

    public Food food;
    public BelteDorWrapper belteDorWrapper;
    /**
     * Within this class it is set only in onActivityResult. On save it decides whether a choice is
     * built and put in the result; when false, the result carries no extras.
     */
    public boolean foodChanged;
    public int mealType;
    public EditText foodEditText;
    public EditText quantityEditText;
    public boolean foodSelected;
    public Spinner measureSpinner;
    /**
     * Raw list that backs measureAdapter. Position 0 is a placeholder and 1 is grams. From 2 on
     * there is one entry per common measure of the food, in getCommonMeasures order.
     */
    public ArrayList measureOptions;
    public EditPrivaVexBelteDorActivity.MeasureSpinnerAdapter measureAdapter;
    public DaoSession dataSession;

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the food search result for request code 306. Other codes, or a cancelled search,
        // leave the screen as it was.
        if (requestCode == 306 && resultCode == RESULT_OK) {
            this.food = data.getParcelableExtra("parcelable.food.search.activity.food");
            // The session is attached before loadMeasureOptions below calls
            // food.getCommonMeasures.
            food.daoSession = ((Application) getApplicationContext()).getDaoSession();

            foodChanged = true;
            foodSelected = true;

            updateFoodField();
            // The shared list is rebuilt in place, so the adapter only needs notifyDataSetChanged
            // before updateMeasureSpinner selects a position that now exists.
            loadMeasureOptions();
            measureAdapter.notifyDataSetChanged();
            updateMeasureSpinner();
            // Re-enables the quantity field that onCreate disables when adding with no food.
            quantityEditText.setEnabled(true);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_food_diary_meal_component);

        dataSession = ((Application) getApplication()).getDaoSession();

        foodChanged = false;
        foodSelected = false;

        Bundle extras = getIntent()
                .getExtras();
        if (extras != null) {
            belteDorWrapper = extras.getParcelable("parcelable.activity.meal.component.wrapper");
            mealType = extras.getInt("parcelable.activity.meal_type");

            // A missing wrapper extra leaves belteDorWrapper null, which the rest of the screen
            // treats as adding a new food: add title, hidden follow-meal button and disabled
            // quantity field.
            if (belteDorWrapper != null) {
                belteDorWrapper.setListener(((Application) getApplicationContext()).getDaoSession());
            }
        }

        foodEditText = (EditText) findViewById(R.id.activity_edit_food_diary_meal_component_et_food);
        quantityEditText = (EditText) findViewById(R.id.activity_edit_food_diary_meal_component_meal_et_quantity);
        measureOptions = new ArrayList<>();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(0.0f);
        }

        if (belteDorWrapper == null) {
            setTitle(getString(R.string.activity_edit_food_diary_meal_component_title_add));
        } else {
            setTitle(getString(R.string.activity_edit_food_diary_meal_component_title_edit));
        }

        foodEditText.setOnClickListener(new FoodClickListener(this));
        // Food is still null at this point, so only a deletable wrapper's title can fill the food
        // field here.
        updateFoodField();

        TextView measureText = (TextView) findViewById(R.id.activity_edit_food_diary_meal_component_tv_measure_title);
        measureSpinner = (Spinner) findViewById(R.id.activity_edit_food_diary_meal_component_s_measure_spinner);

        // Filled before the adapter is built, because the adapter is created over this same list.
        loadMeasureOptions();

        measureAdapter = new EditPrivaVexBelteDorActivity.MeasureSpinnerAdapter(this, measureOptions);
        measureAdapter.setDropDownViewResource(R.layout.custom_spinner_dialog_item);
        measureSpinner.setAdapter(measureAdapter);

        measureSpinner.setOnTouchListener(new MeasureSpinnerTouchListener(this));
        measureSpinner.setOnItemSelectedListener(new MeasureSelectedListener(this, measureText));

        updateMeasureSpinner();

        quantityEditText.setOnFocusChangeListener(new QuantityFocusListener(this));
        quantityEditText.addTextChangedListener(new QuantityTextWatcher(this));

        MaterialRippleLayout followMealButton =
                (MaterialRippleLayout) findViewById(R.id.activity_edit_food_diary_meal_component_meal_mrl_ripple);
        // The cast expects the ripple layout's background to be a GradientDrawable. It is
        // recoloured to white with a 2-pixel red stroke.
        GradientDrawable followMealButtonDrawable = ((GradientDrawable) followMealButton.getBackground());
        followMealButtonDrawable.setColor(getResources().getColor(R.color.white));
        followMealButtonDrawable.setStroke(2, getResources().getColor(R.color.red_60));

        followMealButton.setOnClickListener(new MealFollowedListener(this, 0));

        // The follow-meal button shows only when an existing wrapper is being edited.
        if (belteDorWrapper == null) {
            followMealButton.setVisibility(View.GONE);
        } else {
            followMealButton.setVisibility(View.VISIBLE);
        }

        // Prefilling applies only to a non-deletable wrapper. A deletable one keeps food null
        // until the user picks a food, and counts as a pending choice.
        if (belteDorWrapper != null && !belteDorWrapper.isDeletable()) {
            BelteDorChoice belteDorChoice;
            if (belteDorWrapper.isEnabled()) {
                belteDorChoice = ((BelteDor) belteDorWrapper).getBelteDorChoices()
                        .get(DEFAULT_VALUE);
                // Both branches attach dataSession to the choice before getFood is called on it
                // below.
                belteDorChoice.daoSession = dataSession;
            } else {
                belteDorChoice = ((PrivaVexBelteDor) belteDorWrapper).getBelteDorChoice();
                belteDorChoice.daoSession = dataSession;
            }

            food = belteDorChoice.getFood();
            food.daoSession = ((Application) getApplicationContext()).getDaoSession();

            List<CommonMeasure> commonMeasures = food.getCommonMeasures();
            // Spinner index 1 is grams; common measures start at index 2
            int indexCommonMeasure = 1;

            // For a common measure, the field shows the measure count, and the loop turns the
            // stored id into a spinner position. With measures [A, B, C] and B's id stored, the
            // index goes to 2 for A and 3 for B, then stops at 3. In grams, the field shows
            // quantityInGrams and the index stays 1.
            if (belteDorChoice.measuredWithCommonMeasure) {
                quantityEditText.setText(String.valueOf(belteDorChoice.quantity));
                Long commonMeasureId = belteDorChoice.commonMeasureId;
                for (CommonMeasure commonMeasure : commonMeasures) {
                    indexCommonMeasure++;
                    if (commonMeasure.id.equals(commonMeasureId)) {
                        break;
                    }
                }
            } else {
                quantityEditText.setText(String.valueOf(belteDorChoice.quantityInGrams));
            }

            foodEditText.setText(food.translatedName);
            // Reloaded now that food is set, so the common measures are in the list before
            // setSelection uses the computed index.
            loadMeasureOptions();
            measureSpinner.setSelection(indexCommonMeasure);
        }

        // When adding with no food, quantity stays disabled until onActivityResult supplies a
        // food.
        if (belteDorWrapper == null && food == null) {
            quantityEditText.setEnabled(false);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up button behaves like the back button and sets no result.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.menu_save_i_save_button) {
            // The "-" and "." check must run before Float.valueOf, because a lone minus sign or point would throw
            // NumberFormatException. Position 0 is the disabled placeholder, so it counts as no
            // measure chosen.
            boolean quantityIsInvalid = TextUtils.isEmpty(quantityEditText.getText()) ||
                    quantityEditText.getText()
                            .toString()
                            .matches("-?\\.?") || Float.valueOf(quantityEditText.getText()
                    .toString()) <= 0.00f;
            boolean foodIsInvalid = TextUtils.isEmpty(foodEditText.getText());
            boolean measureSpinnerIsInvalid =
                    measureSpinner.getSelectedItemPosition() == 0;

            // For example, "", "-", "." and "0" are rejected and "2.5" passes. Any invalid field
            // keeps the screen open and shows a toast.
            if (quantityIsInvalid || foodIsInvalid || measureSpinnerIsInvalid) {
                Toast.makeText(this, getString(R.string.activity_edit_food_diary_meal_component_invalid_fields_error),
                        Toast.LENGTH_SHORT)
                        .show();
            } else {
                Intent mealIntent = new Intent();

                // When foodChanged is false, the result is RESULT_OK with an empty intent, so the
                // caller receives no choice.
                if (foodChanged) {
                    boolean replaceWrapper = belteDorWrapper != null;

                    int spinnerPosition = measureSpinner.getSelectedItemPosition();
                    // Validation rejected position 0, so anything but grams at 1 is a common
                    // measure at position 2 or higher.
                    boolean commonMeasureSelected = spinnerPosition != 1;
                    CommonMeasure commonMeasure = null;
                    Double quantityInGrams;

                    Double quantity = Double.parseDouble(quantityEditText.getText()
                            .toString());

                    if (commonMeasureSelected) {
                        List<CommonMeasure> commonMeasures = food.getCommonMeasures();
                        // The placeholder and grams rows offset spinner positions, so position 2
                        // maps to the first common measure. Grams are the count times the
                        // measure's weight: 2 of a measure weighing 30 g gives 60.0.
                        int commonMeasureIndex = spinnerPosition - 2;
                        commonMeasure = commonMeasures.get(commonMeasureIndex);
                        quantityInGrams = quantity * commonMeasure.grams.floatValue();
                    } else {
                        quantityInGrams = quantity;
                    }

                    // Tells the caller whether the choice belongs to the wrapper it passed in
                    // (true) or is new (false).
                    mealIntent.putExtra("parcelable.activity.replace.wrapper", replaceWrapper);

                    BelteDorChoice belteDorChoice;
                    // An enabled wrapper is cast to BelteDor and gets a new choice bound to
                    // its id. Otherwise the PrivaVexBelteDor's existing choice is changed in
                    // place.
                    if (replaceWrapper) {
                        Long commonMeasureId = null;

                        if (belteDorWrapper.isEnabled()) {
                            BelteDor belteDor = (BelteDor) belteDorWrapper;

                            belteDorChoice = new BelteDorChoice(commonMeasureSelected, quantity,
                                    quantityInGrams, food, commonMeasure, belteDor.id);
                        } else {
                            PrivaVexBelteDor privaVexBelteDor =
                                    (PrivaVexBelteDor) belteDorWrapper;

                            // Left null when grams is chosen, so switching an existing choice to
                            // grams clears its measure id.
                            if (commonMeasure != null) {
                                commonMeasureId = commonMeasure.id;
                            }

                            belteDorChoice = privaVexBelteDor.getBelteDorChoice();
                            belteDorChoice.quantity = quantity;
                            belteDorChoice.quantityInGrams = quantityInGrams;
                            belteDorChoice.measuredWithCommonMeasure = commonMeasureSelected;
                            belteDorChoice.food = food;
                            belteDorChoice.foodId = food.id;
                            belteDorChoice.commonMeasure = commonMeasure;
                            belteDorChoice.commonMeasureId = commonMeasureId;
                        }
                    } else {
                        // A new choice passes null where the enabled-wrapper case passes
                        // belteDor.id.
                        belteDorChoice = new BelteDorChoice(commonMeasureSelected, quantity, quantityInGrams,
                                food, commonMeasure, null);
                    }
                    mealIntent.putExtra("parcelable.update.food_diary_meal.choice", belteDorChoice);
                }

                // A successful save closes the screen with RESULT_OK.
                setResult(RESULT_OK, mealIntent);
                finish();
            }

            return true;

        }

        // Returning false leaves any other menu item unhandled by this method.
        return false;
    }

    /**
     * Prefers the chosen food's translated name. With no food, a deletable wrapper's view title is
     * used; otherwise the field keeps its current text. Once the field has text, the hint switches
     * to the chosen form, and it is not switched back here.
     */
    public final void updateFoodField() {
        TextInputLayout foodLayout = (TextInputLayout) findViewById(R.id.activity_edit_food_diary_meal_component_til_food);

        if (food != null) {
            foodEditText.setText(food.translatedName);
        } else if (belteDorWrapper != null && belteDorWrapper.isDeletable()) {
            foodEditText.setText(belteDorWrapper
                    .createView(this)
                    .getTitle());
        }

        if (foodEditText.getText().length() != 0) {
            foodLayout.setHint(getString(R.string.activity_edit_food_diary_meal_component_choosen_hint));
        }
    }

    public final void loadMeasureOptions() {
        // Quantity 2 selects the plural form of the grams unit, and its first letter is
        // upper-cased, so "grams" becomes "Grams".
        final String grams = getResources().getQuantityString(R.plurals.unit_grams, 2);
        final String chooseMeasure = getString(R.string.activity_edit_food_diary_meal_component_choose_measure);

        measureOptions.clear();
        // Position 0 shows "-" when the wrapper is a pending food choice (the same test as
        // isPendingFoodChoice). Otherwise it shows the choose-measure prompt.
        measureOptions.add(0, (belteDorWrapper != null && belteDorWrapper.isDeletable() && food == null) ?
                "-" : chooseMeasure);
        measureOptions.add(1, Character.toUpperCase(grams.charAt(0)) + grams.substring(1));

        if (food != null) {
            List<CommonMeasure> commonMeasures = food.getCommonMeasures();

            for (CommonMeasure commonMeasure : commonMeasures) {
                MeasureItem measureItem = new MeasureItem(this, commonMeasure);
                String measureText;
                // A quantity of exactly 1 shows only the formatted name. Other quantities put an
                // amount before the name and use the plural name only above 1, so 0.5 keeps the
                // singular name.
                if (measureItem.measure.quantity.floatValue() == 1.0) {
                    measureText = SearchUtils.formatName(measureItem.measure.name);
                } else {
                    CommonMeasure itemMeasure = measureItem.measure;
                    String unitName = itemMeasure.name;
                    if (itemMeasure.quantity > 1.0f) {
                        unitName = measureItem.measure.pluralName;
                    }
                    StringBuilder builder = new StringBuilder();
                    Float amount = measureItem.measure.quantity;
                    String amountText;
                    // Common fractions are matched exactly. 0.125, 0.25, 0.5 and 0.75 are exact in
                    // float, and 0.33f and 0.67f are compared as float literals, so they match a
                    // stored Float of the same value.
                    if (amount.floatValue() == 0.125) {
                        amountText = "1/8";
                    } else if (amount.floatValue() == 0.25) {
                        amountText = "1/4";
                    } else if (amount.floatValue() == 0.33f) {
                        amountText = "1/3";
                    } else if (amount.floatValue() == 0.5) {
                        amountText = "1/2";
                    } else if (amount.floatValue() == 0.67f) {
                        amountText = "2/3";
                    } else if (amount.floatValue() == 0.75) {
                        amountText = "3/4";
                    } else {
                        // Other amounts keep up to two decimals, rounded away from zero, with no
                        // trailing zeros: 1.5 gives "1.5", 2.333 gives "2.34" and 3.0 gives "3".
                        // Building the BigDecimal from the Float's string keeps 0.1 as 0.1; built
                        // from the binary value, it would round up to "0.11".
                        DecimalFormat format = new DecimalFormat("#.##");
                        format.setRoundingMode(RoundingMode.UP);
                        amountText = format.format(new BigDecimal(amount.toString()));
                    }
                    measureText = builder.append(amountText).append(" ").append(unitName).toString();
                }
                measureOptions.add(measureOptions.size(), measureText);
            }
        }
    }

    /**
     * Enabled only when there is a wrapper or a food and more than one option; with neither, the
     * spinner stays disabled.
     */
    public final void updateMeasureSpinner() {
        if (belteDorWrapper != null || food != null) {
            measureSpinner.setEnabled(measureOptions.size() > 1);
        } else {
            measureSpinner.setEnabled(false);
        }

        if (food != null) {
            boolean hasCommonMeasure = !food.getCommonMeasures()
                    .isEmpty();
            // Defaults to the first common measure at position 2 when the food has any, and to
            // grams at 1 otherwise. When prefilling, onCreate sets its own position after this
            // call.
            measureSpinner.setSelection(hasCommonMeasure ? 2 : 1);
        }
    }

    /**
     * True for a deletable wrapper with no food chosen yet. This is the same state in which
     * loadMeasureOptions shows "-" at position 0.
     */
    public static boolean isPendingFoodChoice(EditPrivaVexBelteDorActivity editPrivaVexBelteDorActivity) {
        return editPrivaVexBelteDorActivity.belteDorWrapper != null &&
                editPrivaVexBelteDorActivity.belteDorWrapper.isDeletable() &&
                editPrivaVexBelteDorActivity.food == null;
    }

    /**
     * Adapter over measureOptions that greys out the placeholder at position 0 and keeps it from
     * being picked.
     */
    public final class MeasureSpinnerAdapter extends ArrayAdapter<String> {

        public MeasureSpinnerAdapter(final Context context, final List<String> measureOptions) {
            super(context, android.R.layout.simple_spinner_item, measureOptions);
        }

        @Override
        public final View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
            View view = super.getDropDownView(position, convertView, parent);
            TextView textView = (TextView) view;

            // In the open dropdown, the placeholder row is lighter (gray_50) than the real options
            // (gray_90).
            if (position == 0) {
                textView.setTextColor(getResources().getColor(R.color.gray_50));
            } else {
                textView.setTextColor(getResources().getColor(R.color.gray_90));
            }

            return view;
        }

        @Override
        public final View getView(final int position, final View convertView, final ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            TextView textView = (TextView) view;
            // The closed spinner drops its left padding. Its text is gray_90 for the placeholder
            // and gray_110 for options.
            textView.setPadding(0,
                    textView.getPaddingTop(),
                    textView.getPaddingRight(),
                    textView.getPaddingBottom());

            if (position == 0) {
                textView.setTextColor(getResources().getColor(R.color.gray_90));
            } else {
                textView.setTextColor(getResources().getColor(R.color.gray_110));
            }

            return view;
        }

        @Override
        public final boolean isEnabled(final int position) {
            // The user cannot pick the placeholder from the dropdown. It can still be the initial
            // selection, which the save check rejects.
            if (position == 0) {
                return false;
            } else {
                return super.isEnabled(position);
            }
        }
    }
}
