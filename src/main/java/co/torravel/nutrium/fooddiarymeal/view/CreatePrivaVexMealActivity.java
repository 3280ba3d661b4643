/*
 * Lets the user pick the meal type and time for a new food diary meal on a chosen day. onCreate
 * reads the day from the intent and builds the offered meal types. It counts the day's existing
 * entries up to now and fills a spinner whose labels carry each type's next ordinal. On save, the
 * chosen position is turned back into a type code and combined with the day and time, then passed
 * to UpdatePrivaVexMealActivity. mealItems, mealTypeIds and the spinner entries share one order,
 * and mealCounts must be filled before the spinner is built.
 */
package co.torravel.nutrium.fooddiarymeal.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.MealType;

import app.privavex.PrivaVexController;

import app.privavex.listener.MealTimeClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ui.enumitems.MealTypeItem;

import app.patient.dashboard.PatientLoadingActivity;

import org.joda.time.DateTime;


import app.model2.MealConfig;
import app.model2.CalreTraSettings;

/**
 * Screen for choosing the type and time of a new food diary meal; saving hands the choice on to
 * UpdatePrivaVexMealActivity and closes this screen.
 */
public class CreatePrivaVexMealActivity extends PatientLoadingActivity {

	/**
	 * Day the new meal belongs to, taken from the date extra in milliseconds, or now when the
	 * intent has no extras; only its date part survives into the saved value unchanged.
	 */
	public DateTime selectedDate;

	public Spinner mealSpinner;

	/**
	 * Meal type code to MealTypeItem, in the order of MealType.BY_CODE minus the excluded types;
	 * this iteration order fixes the spinner positions.
	 */
	public LinkedHashMap mealItems;
	/**
	 * Per offered meal type code, how many of the day's entries up to currentTime have that type;
	 * seeded with 0 for every offered type.
	 */
	public HashMap<Integer, Integer> mealCounts;
	public EditText timeEditText;
	/**
	 * Starts at the moment the screen opens; only its hour and minute are used when saving.
	 */
	public DateTime currentTime;
	/**
	 * Meal type codes in the same order as mealItems, so spinner position i maps to
	 * mealTypeIds.get(i).
	 */
	public ArrayList mealTypeIds;
	/**
	 * Last spinner position picked; applied as the selection each time the spinner is set up.
	 */
	public int selectedPosition;

	/**
	 * The selected day's entries as returned by PrivaVexController.buildEntries.
	 */
	public ArrayList<CalreTraSettings> privaVexMeals;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_food_diary_meal);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			selectedDate = new DateTime(getIntent().getExtras()
					.getLong("parcelable.create.food_diary_meal.date"));
		} else {
			selectedDate = new DateTime();
		}

		mealSpinner = (Spinner) findViewById(R.id.activity_create_food_diary_meal_s_meal_select);
		timeEditText = (EditText) findViewById(R.id.activity_create_food_diary_meal_et_time);
		currentTime = new DateTime();
		selectedPosition = 0;

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setElevation(0.0F);
		}
		setTitle(getString(R.string.activity_create_food_diary_meal_title));

		// SparseArray.valueAt walks keys in ascending order, so the offered types end up sorted by
		// code, minus the four excluded ones.
		LinkedHashMap<Integer, MealType> mealTypesByCode = new LinkedHashMap<>();
		for (int i = 0; i < MealType.BY_CODE.size(); i++) {
			SparseArray<MealType> allMealTypes = MealType.BY_CODE;
			MealType mealType = allMealTypes.valueAt(i);
			// these meal types are not offered for a new meal
			if (!Arrays.asList(new MealType[]{MealType.BREAKFAST_2, MealType.MORNING_SNACK_2,
					MealType.AFTERNOON_SNACK_2, MealType.AFTER_WORK_SNACK}).contains(mealType)) {
				mealTypesByCode.put(mealType.code, mealType);
			}
		}
		LinkedHashMap<Integer, MealTypeItem> items = new LinkedHashMap<>();
		for (Map.Entry<Integer, MealType> entry : mealTypesByCode.entrySet()) {
			items.put(entry.getKey(), new MealTypeItem(this, entry.getValue()));
		}
		mealItems = items;
		// Built from the same iteration as mealItems, which keeps the two collections parallel by
		// position.
		mealTypeIds = new ArrayList<>();
		for (Object item : mealItems.values()) {
			MealTypeItem mealTypeItem = (MealTypeItem)item;
			mealTypeIds.add(mealTypeItem.mealType.code);
		}

		// countExistingMeals must run before setupMealSpinner, because the labels unbox counts
		// from mealCounts and a missing count would throw.
		privaVexMeals = (ArrayList) PrivaVexController.buildEntries(this, selectedDate.toDate());
		countExistingMeals();
		setupMealSpinner();
		// Shows the start time in the device's short time format, which follows its 12 or 24 hour
		// setting.
		timeEditText.setText(
				android.text.format.DateFormat.getTimeFormat(this).format(currentTime.toDate()));
		timeEditText.setOnClickListener(new MealTimeClickListener(this));
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_save, menu);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			case R.id.menu_save_i_save_button:
				// Position to code goes through mealTypeIds, which is parallel to the spinner
				// entries.
				int mealType = (int) mealTypeIds.get(mealSpinner.getSelectedItemPosition());
				Intent intent = new Intent(this, UpdatePrivaVexMealActivity.class);
				Bundle b = new Bundle();
				// Takes hour and minute from currentTime and everything else from selectedDate;
				// for example selectedDate at 00:00:00 and currentTime 13:45 give 13:45:00 on the
				// selected day.
				long selectedDateAndTime = selectedDate.withHourOfDay(currentTime.getHourOfDay()).
						withMinuteOfHour(currentTime.getMinuteOfHour()).
						getMillis();
				b.putInt("parcelable.update.food_diary_meal.meal_type", mealType);
				b.putLong("parcelable.update.food_diary_meal.date", selectedDateAndTime);
				intent.putExtras(b);
				startActivity(intent);
				// Closing this screen means going back from the update screen does not return
				// here.
				finish();
				return true;
			// Returning false leaves other items to the default menu handling.
			default:
				return false;
		}
	}

	public final void setupMealSpinner() {
		List<String> strings = new ArrayList();

		Iterator iterator = mealItems.values().iterator();

		while (iterator.hasNext()) {
			MealTypeItem mealTypeItem = (MealTypeItem) iterator.next();
			// Every offered code was seeded in countExistingMeals, so this lookup finds a value.
			int timesSelected = mealCounts.get(mealTypeItem.mealType.code);
			// The label gets the next ordinal: two lunches already logged at or before now give 3.
			strings.add(mealTypeItem.formatLabel(timesSelected + 1));
		}

		ArrayAdapter<String> adapter = new ArrayAdapter(this, 17367048, strings);
		adapter.setDropDownViewResource(R.layout.custom_spinner_dialog_item);
		this.mealSpinner.setAdapter(adapter);
		this.mealSpinner.setSelection(this.selectedPosition);
		this.mealSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				CreatePrivaVexMealActivity.this.selectedPosition = position;
			}
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});
	}

	public final void countExistingMeals() {
		// Seeding 0 for each offered type lets entries of excluded types be recognised by the
		// missing key below.
		mealCounts = new HashMap();
		Iterator iterator = mealItems.values().iterator();

		while (iterator.hasNext()) {
			MealTypeItem mealTypeItem = (MealTypeItem) iterator.next();
			mealCounts.put(mealTypeItem.mealType.code, 0);
		}
		Iterator iterator1 = privaVexMeals.iterator();

		while (iterator1.hasNext()) {
			CalreTraSettings settings = (CalreTraSettings) iterator1.next();
			MealConfig mealConfig = settings.getMealConfig();
			// Stops at the first entry later than currentTime, and entries after it are not
			// counted even if earlier; an entry at exactly currentTime is still counted.
			if (!mealConfig.getDateTime().isBefore(currentTime) && !mealConfig.getDateTime().isEqual(currentTime)) {
				break;
			}
			int key = mealConfig.getMealType().code;
			// Entries whose meal type was filtered out of mealItems have no seeded count and are
			// not counted.
			if (!mealCounts.containsKey(key)) {
				continue;
			}
			int count = ((int) mealCounts.get(key) + 1);
			mealCounts.put(key, count);
		}
	}
}
