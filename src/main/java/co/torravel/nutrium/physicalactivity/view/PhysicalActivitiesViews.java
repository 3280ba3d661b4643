package co.torravel.nutrium.physicalactivity.view;

import android.app.Activity;
import android.view.View;

import co.torravel.ikarian.R;

import com.google.android.material.button.MaterialButton;
import com.txusballesteros.widgets.FitChart;

/**
 * The views of the physical activities screen that its observers reach from outside
 * (app.appointment.ui.ViewModelObserver kind 1 tints the fitness card's connect button).
 */
public final class PhysicalActivitiesViews {
    /** The fitness card included in the screen (layout activity_physical_activities_include_fitness_card). */
    public static final class FitnessCardViews {
        public final View root;
        /** The card's connect button (the layout's binding_1 view). */
        public final MaterialButton connectButton;
        /** The card's progress chart (value against goal of the selected fitness type). */
        public final FitChart fitChart;

        public FitnessCardViews(View root) {
            this.root = root;
            this.connectButton = root.findViewWithTag("binding_1");
            this.fitChart = root.findViewById(R.id.activity_physical_activities_fitness_chart);
        }
    }

    public final FitnessCardViews includedFitness;
    /** The same fitness card, under the name the progress observer reads (app.measurement.chart.ActivityChangeObserver kind 1). */
    public final FitnessCardViews progressCard;

    public PhysicalActivitiesViews(Activity activity) {
        this.includedFitness = new FitnessCardViews(activity.findViewById(R.id.activity_physical_activities_include_fitness));
        this.progressCard = includedFitness;
    }
}
