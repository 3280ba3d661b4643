/*
 * Searches foods by text through FoodService, pages through the results as the user scrolls, and
 * returns the chosen food to the caller as an activity result. onCreate sets up the binding, a
 * list of recent foods loaded from the local DAO, and the SearchView listeners. Submitting a query
 * resets nextPage to 1, empties the result rows and calls searchFoods. SearchCallback then turns
 * each response into Food objects with their common measures and appends them to the adapter
 * through refreshSearchResults. While more pages remain, FoodSearchScrollListener stays attached
 * to the scroll view; a request in flight, a text edit or the last page detaches it.
 * FoodSelectionListener serves both lists and finishes the activity with the picked food.
 */
package co.torravel.nutrium.food.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.patient.dashboard.PatientLoadingActivity;
import app.callback.MeasurementHelper;
import logging.Logger;
import app.databinding.FoodSearchActivityBinding;
import food.search.ui.FoodSearchScrollListener;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import app.analytics.AnalyticsLogger;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.commonmeasure.CommonMeasure;
import co.torravel.nutrium.commonmeasure.network.CommonMeasureResponse;
import co.torravel.nutrium.food.Food;
import co.torravel.nutrium.food.network.FoodResponse;
import co.torravel.nutrium.food.network.FoodService;
import co.torravel.nutrium.food.network.FoodsSearchResponse;
import co.torravel.nutrium.util.restclient.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FoodSearchActivity extends PatientLoadingActivity {

  @Inject
  public AnalyticsLogger tracker;

  public FoodSearchActivityBinding binding;
  /**
   * Read from the launching intent and sent with every search request; it stays 0 when the intent
   * has no extras.
   */
  public int mealType;
  public SearchView searchView;
  public LinearLayout recentContainer;
  public FoodSearchAdapter recentAdapter;
  public FoodSearchAdapter searchAdapter;
  public LinearLayout queryContainer;
  public LinearLayout resultsContainer;
  public RecyclerView recentList;
  public RecyclerView foodsList;
  /**
   * Holds only the most recent page of results, not the accumulated list; refreshSearchResults
   * copies it into the adapter.
   */
  public List<Food> foods;
  public FoodService foodService;
  /**
   * Page number requested by the next searchFoods call. Starts at 1, is reset to 1 for each
   * submitted query, and advances when a response reports more pages.
   */
  public int nextPage;
  /**
   * Last page count a response reported; it is updated only when that response was not the last
   * page.
   */
  public int totalPages;
  /**
   * True from searchFoods until the callback's onNext or onError; while it is set, a submitted
   * query is ignored.
   */
  public boolean loading;
  /**
   * Set by searchMore and cleared inside searchFoods, after the progress view is shown, so only
   * load-more requests scroll the spinner into view.
   */
  public boolean loadingMore;
  public Display display;
  public TextView queryText;
  public TextView resultsText;
  public NestedScrollView scrollView;
  /** The visible frame of the results (the scroll view): FoodSearchScrollListener loads more only past it. */
  public View contentLayout;
  public FoodSearchScrollListener scrollListener;

  @Override
  public final void onCreate(final Bundle instance) {
    super.onCreate(instance);
    setContentView(R.layout.activity_food_search);
    // Binds the layout that setContentView already inflated instead of inflating a second copy;
    // the layout root is child 0 of the content frame.
    binding = (FoodSearchActivityBinding) bindContent(
      null,
      (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content),
      0,
      R.layout.activity_food_search
    );
    binding.setActivity(FoodSearchActivity.this);
    final Bundle parameters = getIntent().getExtras();
    if (parameters != null) {
      mealType = parameters.getInt("parcelable.food.search.activity.meal_type");
    }
    scrollView = binding.scrollView;
    contentLayout = scrollView;
    recentContainer = binding.localTextContainer;
    queryContainer = binding.requestButton;
    queryText = binding.requestApiText;
    resultsContainer = binding.searchResultContainer;
    resultsText = binding.searchResultText;
    recentList = binding.recentList;
    foodsList = binding.apiResultsList;

    foodService = ServiceGenerator.createService(FoodService.class, this);
    loading = false;
    loadingMore = false;
    foods = new ArrayList<>();
    // The adapter copies the list at construction, so later rows are added through its
    // filteredFoods, not through foods.
    searchAdapter = new FoodSearchAdapter(foods, new FoodSelectionListener());
    foodsList.setAdapter(searchAdapter);

    final WindowManager wm = getWindowManager();
    @SuppressWarnings("deprecation")
    final Display display = wm.getDefaultDisplay();
    this.display = display;

    nextPage = 1;
    totalPages = 1;

    // Created here but attached to the scroll view only after a response reports further pages.
    scrollListener = new FoodSearchScrollListener(FoodSearchActivity.this);

    final List<Food> recentFoods = ((Application) getApplicationContext())
      .getDaoSession()
      .foodDao
      .loadAll();
    // The recent-foods adapter is created only when the DAO returns rows; otherwise recentAdapter
    // stays null and updateRecentVisibility hides the container.
    if (!recentFoods.isEmpty()) {
      recentAdapter =
        new FoodSearchAdapter(
          recentFoods,
          new FoodSelectionListener()
        );
      recentList.setLayoutManager(new LinearLayoutManager(FoodSearchActivity.this));
      recentList.setNestedScrollingEnabled(false);
      recentList.setAdapter(recentAdapter);
    }
    updateRecentVisibility();

    foodsList.setLayoutManager(new LinearLayoutManager(FoodSearchActivity.this));
    foodsList.setNestedScrollingEnabled(false);
    searchView = findViewById(R.id.activity_food_search_sv);
    // Shows the search field expanded without taking focus, so the keyboard does not open on
    // entry.
    searchView.setIconified(false);
    searchView.clearFocus();
    searchView.setFocusable(false);
    // Returning true consumes the close, so the search view never collapses.
    searchView.setOnCloseListener(() -> true);
    searchView.setOnQueryTextListener(
      new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(final String text) {
          // Any edit detaches paging, so scrolling cannot fetch more pages for a query no longer
          // in the box; only a new response reattaches it.
          FoodSearchActivity.this.removeScrollListener();
          FoodSearchActivity.this.updateQueryUi();

          return false;
        }

        @Override
        public boolean onQueryTextSubmit(final String text) {
          FoodSearchActivity.this.updateQueryUi();
          MeasurementHelper.logAnalyticsEvent(
            "food_diary_search",
            text,
            "patient_food_diary",
            tracker,
            "search_foods"
          );
          FoodSearchActivity.this.searchView.clearFocus();
          // Empty text, or a submit while a request is running, starts nothing; a new query starts
          // from page 1 with the old rows removed.
          if (!loading && text.length() > 0) {
            FoodSearchActivity.this.nextPage = 1;
            searchAdapter.filteredFoods.clear();
            searchAdapter.notifyDataSetChanged();
            FoodSearchActivity.this.searchFoods();
          }
          return false;
        }
      }
    );

    // Sets the query row for the initial empty text, which hides it.
    updateQueryUi();

    this.setTitle(R.string.activity_food_search_title);
  }

  @Override
  public final boolean onOptionsItemSelected(final MenuItem item) {
    // The Up button behaves like Back; any other item is left unhandled.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return false;
    }
  }

  /**
   * Appends the latest page to the rows already shown, so pages accumulate. For example, a page of
   * 20 followed by another page of 20 gives 40 rows. An empty page clears every row, including
   * those from earlier pages.
   */
  public final void refreshSearchResults() {
    setProgressVisibility(View.GONE);
    FoodSearchAdapter adapter = searchAdapter;
    List<Food> results = foods;
    if (!results.isEmpty()) {
      adapter.filteredFoods.addAll(results);
    } else {
      adapter.filteredFoods.clear();
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * The query is read from the search view, not passed in, so searchMore's argument only feeds
   * analytics. The request runs on the io scheduler and its result arrives on the main thread.
   */
  public final void searchFoods() {
    final String query = searchView.getQuery().toString();
    setProgressVisibility(View.VISIBLE);
    // Paging is detached while the request runs so scrolling cannot start a duplicate request;
    // onNext reattaches it when more pages remain.
    removeScrollListener();
    loading = true;
    loadingMore = false;
    foodService
      .syncSearchFoods(query, nextPage, mealType)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new SearchCallback());
  }

  /**
   * Entry point for loading the next page. It sets loadingMore before calling searchFoods so the
   * progress spinner is scrolled into view.
   */
  public final void searchMore(String query) {
    MeasurementHelper.logAnalyticsEvent(
      "food_diary_search",
      query,
      "patient_food_diary",
      tracker,
      "search_more_foods"
    );
    searchView.clearFocus();
    loadingMore = true;
    searchFoods();
  }

  public final void setProgressVisibility(int visibility) {
    View loadingProgress = binding.loadingProgress;
    loadingProgress.setVisibility(visibility);
    if (visibility == View.VISIBLE) {
      if (loadingMore) {
        // Smoothly scrolls so the bottom of the progress indicator comes into view.
        scrollView.smoothScrollBy(
          0 - scrollView.getScrollX(),
          loadingProgress.getBottom() - scrollView.getScrollY(),
          250
        );
      }
    }
  }

  /** The data binding of the layout set as content: its root is the content frame's child at startChildren. */
  public static androidx.databinding.ViewDataBinding bindContent(Object component, ViewGroup parent, int startChildren, int layoutId) {
    return DataBindingUtil.bind(parent.getChildAt(startChildren));
  }

  /**
   * The recent list is visible only when its adapter exists and has at least one row.
   */
  public final void updateRecentVisibility() {
    int visibility = View.GONE;
    if (recentAdapter != null && recentAdapter.getItemCount() != 0) {
      visibility = View.VISIBLE;
    }
    recentContainer.setVisibility(visibility);
  }

  /**
   * Each call hides the results and shows the "search for" row only for non-empty text; the label
   * text is updated even while the row is hidden.
   */
  public final void updateQueryUi() {
    String query = searchView.getQuery().toString();
    resultsContainer.setVisibility(View.GONE);
    if (query.length() > 0) {
      queryContainer.setVisibility(View.VISIBLE);
    } else {
      queryContainer.setVisibility(View.GONE);
    }
    queryText.setText(getString(R.string.activity_food_search_query_search, query));
  }

  public final void removeScrollListener() {
    scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
  }

  public final class SearchCallback extends Subscriber<FoodsSearchResponse> {

    @Override
    public final void onCompleted() {}

    @Override
    public final void onError(final Throwable throwable) {
      // Clearing loading lets the user submit again. Paging stays detached because searchFoods
      // removed the listener before the request.
      loading = false;
      setProgressVisibility(View.GONE);
      queryContainer.setVisibility(View.GONE);
      resultsContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onNext(FoodsSearchResponse t) {
      loading = false;

      List<Food> allFoods = new ArrayList<>();

      // On the last page the listener stays detached and nextPage is left unchanged. Otherwise,
      // for example at page 1 of 3, nextPage becomes 2, totalPages becomes 3 and scrolling can
      // load more.
      if (t.getCurrentPage() == t.getTotalPages()) {
        removeScrollListener();
      } else {
        nextPage = t.getCurrentPage() + 1;
        totalPages = t.getTotalPages();
        scrollView
          .getViewTreeObserver()
          .addOnScrollChangedListener(scrollListener);
      }

      final List<FoodResponse> fs = t.getFoods();
      // An exception while converting any food stops the loop and is logged; foods converted
      // before it are still shown and the rest are dropped.
      try {
        for (FoodResponse f : fs) {

          Food food = new Food(f);

          if (f.getCommonMeasures() != null) {
            for (CommonMeasureResponse cm : f.getCommonMeasures()) {
              CommonMeasure commonMeasure = new CommonMeasure(cm, food.id);
              // The measures list is created on the first measure only if the Food constructor
              // left it null.
              if (food.measures == null) {
                food.measures = new ArrayList<>();
              }
              food.measures.add(commonMeasure);
            }
          }

          allFoods.add(food);
        }
      } catch (final Exception ex) {
        Logger.getInstance().logException(ex);
        ex.toString();
      }

      foods = allFoods;

      if (foods.size() > 0) {
        resultsText.setText(getString(R.string.activity_food_search_results_text));
      } else {
        resultsText.setText(getString(R.string.activity_food_search_no_results));
      }

      // Replaces the pending query row with the results header.
      queryContainer.setVisibility(View.GONE);
      resultsContainer.setVisibility(View.VISIBLE);

      refreshSearchResults();
    }
  }

  /**
   * One instance is given to each adapter. A pick attaches the DAO session to the food, parcels it
   * into the result intent, returns RESULT_OK and closes the activity.
   */
  public final class FoodSelectionListener {

    public void onClick(Food food) {
      Intent intent = new Intent();
      food.daoSession = ((Application) getApplicationContext()).getDaoSession();
      intent.putExtra("parcelable.food.search.activity.food", food);
      setResult(RESULT_OK, intent);
      finish();
    }
  }
}
