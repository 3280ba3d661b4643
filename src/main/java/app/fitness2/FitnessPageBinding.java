package app.fitness2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of one fitness widget page (fragment_fitness_data): its root, the description and the
 * value title.
 */
public final class FitnessPageBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout layout;
    public final View description;
    public final View title;

    public FitnessPageBinding(RelativeLayout rootView, RelativeLayout layout, TextView description, TextView title) {
        this.rootView = rootView;
        this.layout = layout;
        this.description = description;
        this.title = title;
    }
}
