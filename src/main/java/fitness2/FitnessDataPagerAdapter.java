/*
 * Supplies a ViewPager2 with one FitnessDataFragment per fitness data type, mapping positions 0, 1
 * and 2 to steps, distance and calories through a static map. Both the page count and the type
 * lookup read that same map. Each fragment receives the type's enum name and the adapter's
 * isAverage flag as arguments.
 */
package fitness2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fitness2.FitnessDataFragment;

import co.torravel.nutrium.enums.FitnessDataType;

import java.util.HashMap;

public final class FitnessDataPagerAdapter extends FragmentStateAdapter {

    /**
     * Positions must run from 0 without gaps, because getItemCount returns the map's size and the
     * pager then asks for every position from 0 to size minus one.
     */
    public static final HashMap<Integer, FitnessDataType> FITNESS_TYPES_BY_POSITION = new HashMap<>();

    static {
        FITNESS_TYPES_BY_POSITION.put(0, FitnessDataType.STEPS);
        FITNESS_TYPES_BY_POSITION.put(1, FitnessDataType.DISTANCE);
        FITNESS_TYPES_BY_POSITION.put(2, FitnessDataType.CALORIES);
    }

    public final boolean isAverage;

    public FitnessDataPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, boolean isAverage) {
        super(fragmentManager, lifecycle);
        this.isAverage = isAverage;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A position that is not in the map yields null here, and name() then throws a
        // NullPointerException.
        FitnessDataType fitnessDataType = getFitnessDataType(position);
        Fragment fragment = new FitnessDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_fitness_data_type_name", fitnessDataType.name());
        // Every page built by one adapter gets the same isAverage value, fixed at construction.
        bundle.putBoolean("key_is_average", isAverage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return FITNESS_TYPES_BY_POSITION.size();
    }

    /** The data type of a tab, under the name app.measurement.chart.ActivityChangeObserver calls. */
    public FitnessDataType getDataType(int position) {
        return getFitnessDataType(position);
    }

    public FitnessDataType getFitnessDataType(int position) {
        // Returns null for any position other than 0, 1 or 2.
        return FITNESS_TYPES_BY_POSITION.get(position);
    }
}
