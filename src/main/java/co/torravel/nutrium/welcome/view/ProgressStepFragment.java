/*
 * Shows a loading step whose progress bar spins with a circular drawable in the theme's primary
 * color. The view is inflated in onCreateView. onViewCreated then binds the bar field with
 * ButterKnife and only after that builds and installs the drawable, because the field stays null
 * until it is bound.
 */
package co.torravel.nutrium.welcome.view;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.torravel.ikarian.R;

import androidx.core.content.ContextCompat;

public class ProgressStepFragment extends Fragment {

    @BindView(R.id.fragment_progress_step_pb_loader)
    public ProgressBar mProgressBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_progress_step, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Has to run before mProgressBar is used below; it fills the field through
        // ProgressStepFragment_ViewBinding.
        ButterKnife.bind(this, view);

        CircularProgressDrawable cDrawable = new CircularProgressDrawable(getContext());
        Context ctx = getContext();
        TypedValue typedValue = new TypedValue();
        // Falls back to the app's primary color when the theme does not define colorPrimary
        int primaryColor = ctx.getTheme().resolveAttribute(com.stripe.android.R.attr.colorPrimary, typedValue, true)
                ? typedValue.resourceId : R.color.primary;
        // The resolved id is turned into a color for the current context and used as the spinner's
        // only arc color.
        cDrawable.setColorSchemeColors(ContextCompat.getColor(getContext(), primaryColor));
        float spinnerWidth = getResources().getDimension(R.dimen.welcome_progress_spinner_width);
        cDrawable.setStrokeWidth(spinnerWidth);
        cDrawable.invalidateSelf();

        // The bar's indeterminate animation draws this drawable in place of the platform spinner.
        mProgressBar.setIndeterminateDrawable(cDrawable);
    }
}
