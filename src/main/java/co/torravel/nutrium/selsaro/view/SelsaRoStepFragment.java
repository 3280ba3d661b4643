/*
 * Shows the HTML terms for one consent type inside a parent fragment and reports the user's accept
 * or reject choice back to that parent. onCreate reads the consent type and an optional external
 * entity from the arguments, and it takes both the listener and the dialog host from the parent.
 * onViewCreated binds views, then loads a raw HTML resource chosen by SelsaRoRepository from those
 * two values. onStart tells the host to stop showing loading and to fill the available height.
 * Both buttons pass the same consentTypeId to the listener, so the parent learns which step was
 * answered.
 */
package co.torravel.nutrium.selsaro.view;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.ExternalEntity;

import app.selsaro.SelsaRoRepository;

import utility.ResourceUtils;

import app.ui.widget.HtmlListTagHandler;

import app.welcome.DialogHost;
import app.welcome.FragmentProvider;

/**
 * One consent step inside a parent fragment, which must implement both SelsaRoStepListener
 * and DialogHost or onCreate fails with a ClassCastException.
 */
public class SelsaRoStepFragment extends Fragment implements FragmentProvider {

    /**
     * Span flags of 0 are passed to setSpan for the reject label's underline.
     */
    public static final int DEFAULT_FLAGS =
            0;

    @BindView(R.id.fragment_patient_consent_step_b_reject)
    public Button mRejectButton;
    @BindView(R.id.fragment_patient_consent_step_tv_terms)
    public TextView mTermsView;
    public SelsaRoRepository termsBuilder;
    public DialogHost host;
    public int consentTypeId;
    public SelsaRoStepListener listener;
    /**
     * Stays null when no external entity id argument was supplied; the null is still passed on to
     * termsResourceFor.
     */
    public ExternalEntity externalEntity;

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the views are bound only while the
     * view exists.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        termsBuilder = new SelsaRoRepository(getContext());
        // getArguments() must be non-null here; a missing consent type key gives 0.
        consentTypeId = getArguments().getInt("param_consent_type_id");
        if (getArguments().containsKey("param_external_entity_id")) {
            externalEntity =
                    ExternalEntity.fromCode(getArguments().getInt("param_external_entity_id"));
        }
        // Both casts target the same parent, which is why that parent must implement both
        // interfaces.
        listener = (SelsaRoStepListener) getParentFragment();
        host = (DialogHost) getParentFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the host resets its loading state and height each time this step
        // becomes visible again.
        host.setLoading(false);
        host.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        SpannableString spannableString = new SpannableString(getString(R.string.fragment_patient_consent_reject));
        // Underlines the reject label from its first character to its last.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), DEFAULT_FLAGS);
        mRejectButton.setText(spannableString);

        // The resource is chosen from both the consent type and the optional entity, so one step
        // class can show different terms.
        String terms = ResourceUtils.readRawResource(getContext(), termsBuilder.termsResourceFor(consentTypeId, externalEntity));

        // From API 24 the flag-based fromHtml is used. Older versions get a tag handler for tags
        // that the legacy parser passes on to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTermsView.setText(Html.fromHtml(terms, Html.FROM_HTML_MODE_LEGACY));
        } else {
            mTermsView.setText(Html.fromHtml(terms, null, new HtmlListTagHandler()));
        }

        // Without LinkMovementMethod, links in the terms would render but would not respond to
        // taps.
        mTermsView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check lets onDestroyView run safely when binding never happened, and clearing
        // the field prevents a second unbind, which the binding rejects.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @OnClick(R.id.fragment_patient_consent_step_b_accept)
    public void onAcceptTerms() {
        // Both handlers send only the consent type; the listener decides what accepting or
        // rejecting does.
        listener.acceptTerms(consentTypeId);
    }


    @OnClick(R.id.fragment_patient_consent_step_b_reject)
    public void onRejectTerms() {
        listener.rejectTerms(consentTypeId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_patient_consent_step, container, false);
    }

    /**
     * Implemented by the parent fragment; each callback receives the consentTypeId of the step
     * that was answered.
     */
    public interface SelsaRoStepListener {

        void acceptTerms(int typeConsentId);

        void rejectTerms(int typeConsentId);
    }
}
