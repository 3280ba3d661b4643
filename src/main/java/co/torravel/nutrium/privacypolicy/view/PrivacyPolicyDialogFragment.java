/*
 * Shows the privacy policy as a full-screen dialog, rendering HTML read from a raw resource picked
 * for an optional external entity. onCreate reads the entity code from the arguments and creates
 * the consent manager. onViewCreated then binds the views, asks that manager for the resource id,
 * and renders the HTML into the body text. onStart stretches the dialog window, and the back
 * button dismisses it.
 */
package co.torravel.nutrium.privacypolicy.view;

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

import privacypolicy.PrivacyPolicyConsentManager;

import utility.ResourceUtils;

import app.ui.widget.HtmlListTagHandler;

public class PrivacyPolicyDialogFragment extends DialogFragment {

    public static final int DEFAULT_VALUE = 0;

    public PrivacyPolicyConsentManager policyHelper;
    public ExternalEntity externalEntity;

    @BindView(R.id.dialog_privacy_policy_tv_body) public TextView mTermsView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the argument is absent, externalEntity stays null and onViewCreated passes that null
        // to getHtmlResourceId.
        if (getArguments().containsKey("param_external_entity_id"))
            externalEntity =
                    ExternalEntity.fromCode(getArguments().getInt("param_external_entity_id"));

        // This is created here because onViewCreated runs later and needs it to choose the policy
        // resource.
        policyHelper = new PrivacyPolicyConsentManager(getActivity());
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog's window exists by onStart. MATCH_PARENT on both axes makes the
                // dialog fill the screen.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_privacy_policy, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first, because mTermsView is null until ButterKnife fills it from the
        // inflated view.
        ButterKnife.bind(this, view);

        // Load HTML Text processed by resources.
        int htmlResource = policyHelper.getHtmlResourceId(externalEntity);
        String termsHtml = ResourceUtils.readRawResource(getActivity(), htmlResource);

        // From API 24 (N) the flag-taking fromHtml is used. Older versions use the overload with
        // no image getter and a custom tag handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTermsView.setText(Html.fromHtml(termsHtml, Html.FROM_HTML_MODE_LEGACY));
        } else {
            mTermsView.setText(Html.fromHtml(termsHtml, null, new HtmlListTagHandler()));
        }

        // Without LinkMovementMethod, links from the HTML would still render but would not react
        // to taps.
        mTermsView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The back button is wired to this override, so tapping it closes the dialog just as calling
     * dismiss() does.
     */
    @Override
    @OnClick(R.id.dialog_privacy_policy_b_back) public void dismiss() {
        super.dismiss();
    }


}
