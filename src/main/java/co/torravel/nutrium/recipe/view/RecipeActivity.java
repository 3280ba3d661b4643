/*
 * Shows one stored recipe in a two-tab pager, with a summary page and a preparation page, under a
 * header holding the recipe image, name and description. onCreate reads the recipe id and the
 * dashboard page from the intent extras, loads the entity, builds recipeModel and fills the
 * header. If the recipe cannot be found, it leaves through onBackPressed and shows a toast.
 * onBackPressed, which also handles the toolbar Up arrow, opens the patient dashboard on
 * dashboardPage before finishing. Each pager page takes the recipe id from recipeModel when it is
 * created.
 */
package co.torravel.nutrium.recipe.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.patient.dashboard.PatientLoadingActivity;
import app.recipe.card.RecipeSummaryFragment;

import co.torravel.ikarian.R;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.enums.PatientDashboardPage;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.florent37.materialviewpager.MaterialViewPager;
import com.google.android.material.snackbar.Snackbar;

import androidx.core.content.ContextCompat;

import preparation.PreparationFragment;

import java.util.WeakHashMap;

import app.recipe.model.RecipeEntity;
import app.recipe.model.RecipeModel;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class RecipeActivity extends PatientLoadingActivity {
    /**
     * Set in onCreate only when the recipe is found; the pager adapter reads its entity id every
     * time it builds a page.
     */
    public RecipeModel recipeModel;
    public MaterialViewPager materialViewPager;
    public ImageView headerImage;
    public TextView headerNameText, headerDescriptionText;

    public Snackbar snackbar;

    /**
     * Dashboard tab to return to; assigned only in onCreate when the intent carries extras, and
     * read by onBackPressed.
     */
    public PatientDashboardPage dashboardPage;


    @Override
    public final void showError(int errorResource) {
        // displayError runs on every call; the snackbar below is skipped while one is already
        // visible, and also when no view has focus, since it needs an anchor view.
        displayError(errorResource);
        if (snackbar == null || !snackbar.isShown()) {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                snackbar = Snackbar.make(currentFocus, errorResource, Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, PatientDashboardActivity.class);

        // Passes the page code so the dashboard opens on dashboardPage's tab.
        intent.putExtra(
            "patient_dashboard_activity.extra.page",
            dashboardPage.code
        );

        startActivity(intent);
        // The dashboard is started first, and then the default back handling closes this activity,
        // so the dashboard takes the recipe screen's place.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe);

        // assign views.
        headerImage = findViewById(R.id.materialviewpager_imageHeader);
        headerNameText = findViewById(R.id.recipe_mvp_text_header_name);
        headerDescriptionText = findViewById(R.id.recipe_mvp_text_header_description);
        materialViewPager = findViewById(R.id.activity_recipe_mvp_pager);
        // The adapter is attached before recipeModel exists, so pages that read
        // recipeModel.entity.id rely on it being set by the time the pager creates them.
        materialViewPager.getViewPager().setAdapter(new RecipePagerAdapter(getSupportFragmentManager()));

        // LOAD RECIPE MODEL
        Bundle bundle = getIntent().getExtras();

        if ((bundle != null) && !bundle.isEmpty()) {
            // get the recipe ID.
            final long recipeId = bundle.getLong("parcelable.recipe.id", -1);
            RecipeEntity recipeEntity = RecipeEntity.findById(this, recipeId);
            dashboardPage = PatientDashboardPage.MEALS;
            // Looks up the page by the int code in the extras, using code 2 when the extra is
            // absent; this replaces the MEALS value set on the line above.
            dashboardPage = (PatientDashboardPage) PatientDashboardPage.byCode.get(bundle.getInt("recipe_activity.extra.dashboard_page", 2));

            if (recipeEntity != null) {
                recipeModel = new RecipeModel(this, recipeEntity);
                materialViewPager.getPagerTitleStrip().setViewPager(materialViewPager.getViewPager());
                Toolbar toolbar = materialViewPager.getToolbar();

                if (toolbar != null) {
                    setSupportActionBar(toolbar);
                    ActionBar supportActionBar = getSupportActionBar();

                    if (supportActionBar != null) {
                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                    }
                }

                // Fetches the entity again by the id of the one just loaded and rebuilds
                // recipeModel from it; if this second lookup fails, the same removed-recipe path
                // runs.
                RecipeEntity loadRecipeEntity = RecipeEntity.findById(this, recipeModel.entity.id);
                if (loadRecipeEntity != null) {
                    recipeModel = new RecipeModel(this, loadRecipeEntity);
                    // Load image.
                    if (recipeModel.entity.imageUrl != null) {
                        headerImage.setColorFilter(ContextCompat.getColor(this, R.color.overlay_bg_50));
                        ImageView imageView = headerImage;
                        String imageUrl = recipeModel.entity.imageUrl;
                        float alpha = imageView.getAlpha();
                        HeaderImageListener listener = new HeaderImageListener(imageView, imageUrl, alpha);
                        // Fades the header to transparent over 40 ms on a hardware layer, with no
                        // explicit start call needed. HeaderImageListener receives the view, the
                        // URL and the alpha from before the fade.
                        ViewPropertyAnimatorCompat animator = ViewCompat.animate(imageView);
                        animator.alpha(0.0F);
                        animator.setDuration(40L);
                        animator.withLayer();
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.setListener(listener);
                    }

                    // set name.
                    headerNameText.setText(recipeModel.entity.name);
                    // The name and the description both open the same dialog, with the recipe name
                    // as title and its description as body.
                    headerNameText.setOnClickListener(new RecipeInfoClickListener(recipeModel.entity.name, recipeModel.entity.description));
                    headerDescriptionText.setOnClickListener(new RecipeInfoClickListener(recipeModel.entity.name, recipeModel.entity.description));
                    headerDescriptionText.setText(recipeModel.entity.description);
                } else {
                    // Navigates to the dashboard before the toast; the toast stays on screen after
                    // this activity finishes.
                    onBackPressed();
                    Toast.makeText(this, getString(R.string.activity_recipe_removed), Toast.LENGTH_LONG).show();
                }
            } else {
                onBackPressed();

                Toast.makeText(
                    this,
                    getString(R.string.activity_recipe_removed),
                    Toast.LENGTH_LONG
                ).show();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Click listener that opens a MaterialDialog with the given title and message and a single OK
     * button.
     */
    public final class RecipeInfoClickListener implements View.OnClickListener {
        public String title, message;

        public RecipeInfoClickListener(
            String title,
            String message
        ) {
            this.title = title;
            this.message = message;
        }

        @Override
        public final void onClick(final View view) {
            MaterialDialog.Builder alertDialog = new MaterialDialog.Builder(view.getContext());
            alertDialog.title(title);
            alertDialog.content(message);
            alertDialog.positiveText(R.string.view_word_ok);
            alertDialog.show();
        }
    }

    /**
     * Supplies the two recipe pages; FragmentStatePagerAdapter may destroy and recreate them, and
     * each recreation reads recipeModel again.
     */
    public final class RecipePagerAdapter
        extends FragmentStatePagerAdapter {
        public RecipePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final Fragment getItem(final int position) {
            // Even positions give the summary and odd positions give preparation; with getCount at
            // 2, these are positions 0 and 1.
            if ((position % 2) == 0) {
                Fragment fragment = new RecipeSummaryFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("parcelable.recipe.id", recipeModel.entity.id);
                fragment.setArguments(bundle);
                return fragment;
            } else if ((position % 2) == 1) {
                Fragment fragment = new PreparationFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("parcelable.recipe.id", recipeModel.entity.id);
                fragment.setArguments(bundle);
                return fragment;
            }

            // Reached only for negative positions, where % yields a negative remainder; this
            // fragment gets no recipe id argument.
            return new RecipeSummaryFragment();
        }

        @Override
        public final CharSequence getPageTitle(final int position) {
            if ((position % 2) == 0) {
                return getString(R.string.activity_recipe_page_information_title);
            } else {
                return getString(R.string.activity_recipe_page_preparation_title);
            }
        }

        @Override
        public final int getCount() {
            return 2;
        }
    }
}
