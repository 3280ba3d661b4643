/*
 * Full-screen dialog that shows the HTML terms for one consent type and closes when its back
 * button is tapped. onCreate sets a title-less style and reads the consent type and an optional
 * external entity from the arguments. onViewCreated binds the views and renders the raw HTML
 * resource that SelsaRoRepository picks for those two values. onStart stretches the dialog window
 * to match its parent in both directions. Unlike the step fragment, it reports no choice back; it
 * only displays text.
 */
package co.torravel.nutrium.selsaro.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.ExternalEntity;

import app.selsaro.SelsaRoRepository;

import utility.ResourceUtils;

import app.ui.widget.HtmlListTagHandler;

public class SelsaRoTermsDialogFragment extends DialogFragment {

    public static final int DEFAULT_FLAGS =
            0;

    @BindView(R.id.dialog_patient_consent_terms_tv_terms)
    public TextView mTermsView;
    public SelsaRoRepository termsBuilder;
    public int consentTypeId;
    public ExternalEntity externalEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is created, for the title-less style and theme
        // to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NutriumStyle_WelcomeDialog);

        termsBuilder = new SelsaRoRepository(getActivity());

        // getArguments() must be non-null; a missing consent type key gives 0.
        consentTypeId = getArguments().getInt("param_consent_type_id");
        if (getArguments().containsKey("param_external_entity_id")) {
            // externalEntity stays null when the argument is absent.
            externalEntity =
                    ExternalEntity.fromCode(getArguments().getInt("param_external_entity_id"));
        }
    }


    /**
     * Bound to the back button, so tapping it closes the dialog through the normal dismiss path.
     */
    @OnClick(R.id.dialog_patient_consent_terms_b_back)
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window exists only once the dialog is created, and both null checks cover a fragment
        // with no dialog or no window.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // Resizing after super.onStart makes the dialog fill the screen instead of
                // wrapping its content.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Uses the same resource choice as SelsaRoStepFragment, so the dialog and the step show
        // the same terms for a given type and entity.
        String terms = ResourceUtils.readRawResource(getActivity(), termsBuilder.termsResourceFor(consentTypeId, externalEntity));
        // API 24 and later use the flag-based parser; older versions need the list tag handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTermsView.setText(Html.fromHtml(terms, Html.FROM_HTML_MODE_LEGACY));
        } else {
            mTermsView.setText(Html.fromHtml(terms, null, new HtmlListTagHandler()));
        }
        // Makes links inside the terms respond to taps.
        mTermsView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_patient_consent_terms, container, false);
    }
}
