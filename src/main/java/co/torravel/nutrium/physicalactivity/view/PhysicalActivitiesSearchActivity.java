/*
 * Lets the user type a query and pick an activity from the results. Each text change and each
 * submit is passed to the view model's search. The paged results come back through its results
 * LiveData, are mapped, and are submitted to the list adapter. That adapter sits in one
 * RecyclerView behind a query header adapter. When the screen was opened for a result,
 * finishWithResult logs the choice and returns its code, plus an optional duration, to the caller.
 */
package co.torravel.nutrium.physicalactivity.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.SearchView;

import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.patient.dashboard.PatientLoadingActivity;
import app.physicalactivity.ui.ActivityListAdapter;
import app.physicalactivity.ui.ActivitySearchAdapter;
import app.physicalactivity.ui.EmptyStateUpdater;
import app.physicalactivity.ui.ScrollPositionKeeper;
import app.physicalactivity.ui.SearchCloseListener;
import app.physicalactivity.ui.SearchResultMapper;
import co.torravel.ikarian.R;
import co.torravel.nutrium.physicalactivity.PhysicalActivityItem;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesSearchViewModel;

/**
 * Searches an activity type by name. Opened from the record screen (EXTRA_FROM_RECORD) it answers
 * with the chosen code; otherwise the chosen activity opens the record screen.
 */
public class PhysicalActivitiesSearchActivity extends PatientLoadingActivity {
    public static final int DEFAULT_FLAGS = 0;
    public static final String EXTRA_FROM_RECORD = "physical_activities_search.extra.from_record";

    public PhysicalActivitiesSearchViewModel searchViewModel;
    public ActivitySearchAdapter queryAdapter;
    public ActivityListAdapter activitiesAdapter;
    /** The paged activities' adapter as the paging observer (ViewObserver kind 1) reaches it: the same as activitiesAdapter. */
    public ActivityListAdapter adapter;
    public RecyclerView recyclerView;
    public SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_activities_search);
        this.searchViewModel = new ViewModelProvider(this, this.viewModelFactory).get(PhysicalActivitiesSearchViewModel.class);
        // The flag goes to both adapters. Without the extra it is false, which is the standalone
        // case.
        boolean fromRecord = getIntent().getBooleanExtra(EXTRA_FROM_RECORD, false);

        queryAdapter = new ActivitySearchAdapter(fromRecord);
        // The quick access list needs this week's goals; the plain search shows only the catalogue.
        queryAdapter.hasQuickAccess = false;
        activitiesAdapter = new ActivityListAdapter(fromRecord);
        adapter = activitiesAdapter;
        // The listener is attached before any data is submitted, so it sees the first load state
        // change of the paged list.
        activitiesAdapter.addLoadStateListener(new EmptyStateUpdater(this));
        recyclerView = findViewById(R.id.activity_physical_activities_search_rv_activities);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // ConcatAdapter shows the query adapter's rows first and then the paged activities, in one
        // scrolling list.
        recyclerView.setAdapter(new ConcatAdapter(queryAdapter, activitiesAdapter));
        // Only changes to the paged activities reach this observer. The query adapter's rows are
        // not watched.
        activitiesAdapter.registerAdapterDataObserver(new ScrollPositionKeeper(this));

        searchView = findViewById(R.id.activity_physical_activities_search_sv_query);
        searchView.setOnCloseListener(SearchCloseListener.INSTANCE);
        // Both callbacks return true, so SearchView runs no default action of its own. A submit
        // repeats the query that the last text change already sent.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchViewModel.search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchViewModel.search(newText);
                return true;
            }
        });

        SearchResultMapper mapper = new SearchResultMapper(this);
        // With the lifecycle overload, each new PagingData replaces the stream shown before. The
        // mapper's output is cast to the item type the adapter holds.
        searchViewModel.results.observe(this, data ->
                activitiesAdapter.submitData(getLifecycle(), (PagingData<PhysicalActivityItem>) mapper.apply(data)));
    }

    /** Answers the record screen with the chosen activity (and the duration of a quick choice). */
    public final void finishWithResult(String code, Integer durationMinutes) {
        // The choice is logged before the result is set and the screen closes.
        searchViewModel.logSelected(code);
        Intent data = new Intent().putExtra(PhysicalActivityRecordActivity.EXTRA_ACTIVITY_CODE, code);
        // The duration extra is added only when it is not null. The record screen's hasExtra check
        // relies on this to tell a quick choice from a plain one.
        if (durationMinutes != null) {
            data.putExtra(PhysicalActivityRecordActivity.EXTRA_ACTIVITY_DURATION, durationMinutes.intValue());
        }
        // The record screen's onActivityResult acts only on RESULT_OK with a non-null code. Any
        // other outcome leaves its form unchanged.
        setResult(RESULT_OK, data);
        finish();
    }
}
