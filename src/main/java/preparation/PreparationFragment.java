/*
 * Shows a recipe's preparation steps in a material view pager tab and lets the user pull to
 * refresh them. onCreate finds the recipe from the id in its arguments and builds a first adapter.
 * onCreateView finds the list and calls loadRecipe, which looks the recipe up again by the same id
 * and, if it is found, replaces the step source and adapter. Pulling down enqueues a recipes sync
 * from dependencies and observes its work states with an ObserverCallback of kind 2. onViewCreated
 * copies the refresh layout into swipeRefreshLayout.
 */
package preparation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.work2.ReminderRepository;

import androidx.work.WorkContinuation;

import co.torravel.ikarian.R;

import com.github.florent37.materialviewpager.MaterialViewPagerHelper;

import app.base.BaseFragment;

import java.util.Objects;

import app.recipe.model.RecipeEntity;

import com.github.florent37.materialviewpager.adapter.RecyclerViewMaterialAdapter;

public class PreparationFragment extends BaseFragment {

    public RecyclerViewMaterialAdapter adapter;

    /**
     * List view
     */
    public RecyclerView recyclerView;

    /**
     * Pull to refresh swipe layout
     */
    public SwipeRefreshLayout refreshLayout;

    /**
     * Context dependencies
     */
    public ReminderRepository dependencies;
    public RecipeStepProvider preparationSource;

    /**
     * Loads the preparation using the latest associated recipe id
     */
    public final void loadRecipe(Context context) {
        // Looks up the id of the recipe held by the current provider, so onCreate must have set
        // preparationSource first. If no recipe is found, the list is left as it is.
        final RecipeEntity recipe = RecipeEntity.find(context, preparationSource.recipe.id);
        if (recipe != null) {
            preparationSource = new RecipeStepProvider(context, recipe);
            final PreparationAdapter stepAdapter = new PreparationAdapter(preparationSource.getSteps());
            adapter = new RecyclerViewMaterialAdapter(stepAdapter);

            // A fresh layout manager and adapter are set on each successful load, so recyclerView
            // must already be assigned.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Recipe id passed in the fragment arguments
        final Long recipeId = getArguments().getLong("parcelable.recipe.id");
        final RecipeEntity recipe = RecipeEntity.find(getContext(), recipeId);
        
        // Throws NullPointerException when no recipe exists for the id, stopping creation here.
        preparationSource = new RecipeStepProvider(getContext(), Objects.requireNonNull(recipe));

        final PreparationAdapter stepAdapter = new PreparationAdapter(preparationSource.getSteps());
        // This adapter is replaced by loadRecipe in onCreateView whenever the recipe is found
        // again.
        adapter = new RecyclerViewMaterialAdapter(stepAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.preparation_fragment, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.preparation_fragment_rv_steps);

        // Runs after recyclerView is found, because loadRecipe sets the adapter on it.
        loadRecipe(getContext());

        MaterialViewPagerHelper.registerRecyclerView(getActivity(), recyclerView);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.preparation_fragment_srl_pull_to_refresh);
        refreshLayout.setOnRefreshListener(new RefreshListener());
        // The spinner starts at the pager header height and travels down by the pull offset, so it
        // appears below the header.
        refreshLayout.setProgressViewOffset(false,
                (int) getResources().getDimension(R.dimen.pager_header_height),
                (int) getResources().getDimension(R.dimen.pager_header_height) + (int) getResources().getDimension(R.dimen.pager_pull_to_refresh_offset_height)
        );
        refreshLayout.setColorSchemeResources(R.color.primary);

        return view;
    }

    /**
     * The pull to refresh layout, under the name app/callbacks3/ViewObserver kind 2 stops it by.
     */
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has already set refreshLayout by now, so both fields hold the same layout.
        swipeRefreshLayout = refreshLayout;
    }

    /**
     * Shows the preparation again once the recipes sync has finished (app/callbacks3/ViewObserver
     * kind 2).
     */
    public final void loadPreparations(Context context) {
        loadRecipe(context);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // getContext is null while the fragment is detached, and the animator may be absent, so
        // each step is checked before lastYOffset is reset to 0.
        if (getContext() != null) {
            com.github.florent37.materialviewpager.MaterialViewPagerAnimator animator = MaterialViewPagerHelper.getAnimator(getContext());
            if (animator != null) {
                animator.lastYOffset = 0.0F;
            }
        }
    }

    public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // dependencies is read only here, so it must be assigned before the first pull. The
            // observer is tied to the view lifecycle, so it is dropped with the view.
            final WorkContinuation recipesSync = dependencies.enqueueRecipesSync();
            recipesSync.getWorkInfosLiveData().observe(getViewLifecycleOwner(), new ObserverCallback(this, 2));
            recipesSync.enqueue();
        }

        /**
         * Returns the same fragment that this$0 holds.
         */
        public final PreparationFragment fragment() {
            return PreparationFragment.this;
        }

        /**
         * The enclosing fragment, under the name app/callbacks3/ViewObserver kind 2 reads it.
         */
        public final PreparationFragment this$0 = PreparationFragment.this;
    }

}
