/*
 * Fragment for one fitness card page that shows a value and a description for a single data type
 * taken from its arguments. onCreateView finds the two text views and keeps them in a binding.
 * onViewCreated gets the activity-scoped view model, colours and fills in the description, and
 * attaches an observer that writes the title. onResume then supplies the type, and today's range
 * if none is set, so the view model loads data. The binding is cleared in onDestroyView, and the
 * observer is tied to the view lifecycle, so no update reaches a destroyed view.
 */
package app.fitness2;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.FitnessDataType;
import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel;

import androidx.core.content.ContextCompat;

import app.base.BaseFragment;

import java.time.LocalDate;
import java.time.LocalTime;


public class FitnessDataFragment extends BaseFragment {
    /**
     * Read by FitnessDataObserver, so changing it affects that class too.
     */
    public static final int defaultIndex = 0;

    public ViewModelProvider.Factory viewModelFactory;
    public FitnessPageBinding binding;
    public FitnessDataViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_fitness_data, container, false);
        RelativeLayout layout = (RelativeLayout) view;
        // i always holds the id of the view being looked up, so the exception below names
        // whichever one is missing.
        int i = R.id.card_fit_page_tv_description;
        TextView description = (TextView) view.findViewById(R.id.card_fit_page_tv_description);
        if (description != null) {
            // i is moved to the title id before that lookup, so a missing title reports the title
            // and a missing description reports the description.
            i = R.id.card_fit_page_tv_title;
            TextView title = (TextView) view.findViewById(R.id.card_fit_page_tv_title);
            if (title != null) {
                binding = new FitnessPageBinding(layout, layout, description, title);
                return layout;
            }
        }
        // Reached if either view is absent from the inflated layout; getResourceName turns the id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The shown page tells the view model its type, and the day when no range was chosen (the
     * dashboard's card sets none): without them the view model loads nothing and the title stays empty.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null && getArguments().containsKey("key_fitness_data_type_name")) {
            if (viewModel.dateRange.getValue() == null) {
                // The range runs from today's start to LocalTime.MAX, the last nanosecond of the
                // day, so all of today is covered.
                viewModel.select(new Pair<>(LocalDate.now().atStartOfDay(), LocalDate.now().atTime(LocalTime.MAX)));
            }
            // Enum valueOf throws if the stored name matches no constant, or if it is null.
            viewModel.setDataType(FitnessDataType.valueOf(getArguments().getString("key_fitness_data_type_name")));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the views, since the fragment can outlive its view.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the activity, so every page in that activity shares one
        // instance and its merged results; the observer therefore filters by type.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory)
                .get(FitnessDataViewModel.class);
        if (getArguments() != null) {
            if (getArguments().containsKey("key_fitness_data_type_name")) {
                FitnessDataType fitnessDataType = FitnessDataType.valueOf(getArguments().getString("key_fitness_data_type_name"));
                ((TextView) binding.title).setTextColor(ContextCompat.getColor(requireContext(), fitnessDataType.getColorRes()));
                // The branches depend on the enum's declaration order (0 distance, 1 energy, 2
                // steps by their strings), so reordering the constants changes which text is
                // shown.
                int i10 = fitnessDataType.ordinal();
                if (i10 == 0) {
                    ((TextView) binding.description).setText(R.string.card_fit_distance_description);
                } else if (i10 == 1) {
                    // The energy card reads an extra flag that picks the average wording; it is
                    // false when absent.
                    boolean isAverageEnergy = getArguments() != null && getArguments().getBoolean("key_is_average", false);
                    ((TextView) binding.description).setText(isAverageEnergy ? R.string.card_fit_energy_description_average : R.string.card_fit_energy_description);
                } else if (i10 == 2) {
                    ((TextView) binding.description).setText(R.string.card_fit_steps_description);
                }
                // Observing with the view lifecycle owner stops updates after onDestroyView, when
                // the binding is null.
                viewModel.mergedResults.observe(getViewLifecycleOwner(), new FitnessDataObserver(this, fitnessDataType));
            }
        }
    }
}
