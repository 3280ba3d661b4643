/*
 * Privacy-policy step embedded in a parent fragment, with accept and reject buttons. onCreate
 * reads the optional external entity code and builds the consent manager. It also casts the parent
 * fragment to both PrivacyPolicyListener and DialogHost, so the parent must implement both.
 * onStart tells the host to stop loading and take full height. onViewCreated binds the views and
 * renders the HTML policy chosen for the entity. Button clicks go to the parent listener, and
 * onDestroyView releases the bindings.
 */
package co.torravel.nutrium.privacypolicy.view;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.ExternalEntity;

import app.welcome.DialogHost;
import app.welcome.FragmentProvider;

import privacypolicy.PrivacyPolicyConsentManager;

import utility.ResourceUtils;

import app.ui.widget.HtmlListTagHandler;

public class PrivacyPolicyFragment extends Fragment implements FragmentProvider {

    public static final int DEFAULT_VALUE = 0;

    public DialogHost hostController;
    public PrivacyPolicyListener listener;
    public PrivacyPolicyConsentManager policyHelper;
    public ExternalEntity externalEntity;

    @BindView(R.id.fragment_privacy_policy_tv_body) public TextView mTermsView;

    private Unbinder unbinder;

    /**
     * These callbacks are implemented by the parent fragment. onPrivacyPolicyAccepted is fired by
     * the accept button and onPrivacyPolicyRejected2 by the reject button.
     */
    public interface PrivacyPolicyListener {
        void onPrivacyPolicyAccepted();
        void onPrivacyPolicyRejected2();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments().containsKey("param_external_entity_id"))
            externalEntity =
                    ExternalEntity.fromCode(getArguments().getInt("param_external_entity_id"));

        policyHelper = new PrivacyPolicyConsentManager(getContext());

        // Both fields come from the same parent. If there is no parent fragment, both stay null
        // and the host calls in onStart throw.
        listener = (PrivacyPolicyListener) getParentFragment();
        hostController = (DialogHost) getParentFragment();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // This runs on every start, so returning to this step resets the host's loading state and
        // height each time.
        hostController.setLoading(false);
        hostController.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The Unbinder is kept so that onDestroyView can clear the bound text view and both click
        // listeners.
        unbinder = ButterKnife.bind(this, view);

        // Load HTML Text processed by resources.
        int htmlResource = policyHelper.getHtmlResourceId(externalEntity);
        String termsHtml = ResourceUtils.readRawResource(getContext(), htmlResource);

        // From API 24 (N) the flag-taking fromHtml is used. Older versions fall back to the
        // overload with a custom tag handler and no image getter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTermsView.setText(Html.fromHtml(termsHtml, Html.FROM_HTML_MODE_LEGACY));
        } else {
            mTermsView.setText(Html.fromHtml(termsHtml, null, new HtmlListTagHandler()));
        }

        mTermsView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated onDestroyView harmless, since unbind throws
        // when it is called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * This satisfies FragmentProvider by handing out this fragment itself.
     */
    @Override
    public final Fragment getFragment() {
        return this;
    }

    @OnClick(R.id.fragment_privacy_policy_b_accept) public void onPrivacyPolicyAccepted() {
        listener.onPrivacyPolicyAccepted();
    }

    @OnClick(R.id.fragment_privacy_policy_b_reject) public void onPrivacyPolicyRejected() {
        listener.onPrivacyPolicyRejected2();
    }

}
