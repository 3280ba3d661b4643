/*
 * Runs a sequence of welcome steps inside a dialog: privacy policy, one step per consent type, and
 * an avatar notification, chosen by the "step.types" argument. onCreate builds the StepQueue in
 * that fixed order, skipping consent types already sent or stored, and onViewCreated shows the
 * step at the queue's index. Step fragments report back through the listener methods, which record
 * answers in acceptedConsents and call showNextStep. Each shown step and each progress screen
 * replaces the container's content and goes on the back stack, so popping after a failed request
 * returns to the previous screen. When no steps remain, every answered consent type is submitted
 * through CallbackDispatcher, and the dialog closes once that completes.
 */
package app.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.avatardialog.AvatarNotificationFragment;
import base.BaseDialogFragment;
import app.selsaro.SelsaRoRepository;
import privacypolicy.PrivacyPolicyConsentManager;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.ExternalEntity;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.view.PatientProfileActivity;
import co.torravel.nutrium.selsaro.view.SelsaRoStepFragment;
import co.torravel.nutrium.privacypolicy.view.PrivacyPolicyFragment;
import co.torravel.nutrium.welcome.view.ProgressStepFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import professional.Professional;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.callbacks5.UiCallbacks;
import app.notifications.CallbackDispatcher;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelcomeDialogFragment extends BaseDialogFragment
        implements AvatarNotificationFragment.Listener, SelsaRoStepFragment.SelsaRoStepListener,
        PrivacyPolicyFragment.PrivacyPolicyListener, StepQueue.StepHost, DialogHost {

    public static final String TAG = WelcomeDialogFragment.class.getSimpleName();

    // Consent type -> whether it was accepted
    public SparseBooleanArray acceptedConsents = new SparseBooleanArray();
    public PrivacyPolicyConsentManager privacyUpdater;
    public Patient patientRepo;
    public SelsaRoRepository consentService;
    public Professional session;
    /**
     * Set in onViewCreated; setHeight resizes it together with the root view and returns early
     * while no view exists.
     */
    public View container;

    /**
     * Step type codes read in onCreate: 1 privacy policy, 2 consents, 3 avatar notification.
     */
    public ArrayList<Integer> stepTypes;
    /**
     * Created in onCreate before onViewCreated reads it; its index stays -1 until the first step
     * is added.
     */
    public StepQueue stepQueue;
    /** The progress step shown over a loading step (setLoading), or null. */
    public Fragment loadingStep;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_welcome, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);// The view of the container where step fragments will be added

        container = view.findViewById(R.id.dialog_welcome_fl_container);
        // onCreate may leave the queue empty and dismiss; this check keeps tags.get from being
        // called with index -1.
        if (stepQueue.steps.size() > 0) {// Show current step
            // On first creation the index is 0, because add sets it when the first step arrives.
            String firstTag = stepQueue.tags.get(stepQueue.index);
            showStep(firstTag);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Style 1 is DialogFragment.STYLE_NO_TITLE; the theme styles the dialog window.
        setStyle(1, R.style.NutriumStyle_WelcomeDialog);

        // These are built from the context before the queue because the consent filtering below
        // needs the repository, the patient id and the session's external entity.
        consentService = new SelsaRoRepository(getContext());
        privacyUpdater = new PrivacyPolicyConsentManager(getContext());
        patientRepo = Patient.fromContext(getContext());
        session = Professional.getProfessional(getContext());

        // The step types to show come from the arguments
        stepTypes = getArguments() != null
                ? getArguments().getIntegerArrayList("step.types") : new ArrayList<>();

        //Creates the StepQueue to process.
        stepQueue = new StepQueue(this);
        // The external entity may be null, in which case its code is left out of every step's
        // arguments.
        ExternalEntity alienEntity = session.getExternalEntity();

        // Consent types depend on the entity; they are used only when step type 2 is requested.
        List<Integer> consentTypes = consentService.consentTypesFor(alienEntity);

        // Order is very relevant here to show sequentially
        if (stepTypes.contains(1)) {
            // The privacy policy step is added first, so it is shown before any consent step.
            Bundle args = new Bundle();
            PrivacyPolicyFragment fragment = new PrivacyPolicyFragment();
            if (alienEntity != null) {
                args.putInt("param_external_entity_id", alienEntity.code);
            }
            fragment.setArguments(args);
            stepQueue.add(fragment, "PrivacyPolicyFragment");
        }

        if (stepTypes.contains(2)) {
            for (int type : consentTypes) {
                // A consent type is queued only if it is neither in the sent-consents set, which
                // holds strings and hence needs String.valueOf, nor already stored for this
                // patient. Example: types [4, 7] with "4" already sent give one step tagged
                // SelsaRoStepFragment_7.
                if (!consentService.loadSentConsents()
                        .contains(String.valueOf(type))
                        && !consentService.daoSession.selsaRoDao.hasConsent(patientRepo.id, type)) {
                    Bundle args = new Bundle();
                    SelsaRoStepFragment fragment = new SelsaRoStepFragment();
                    args.putInt("param_consent_type_id", type);
                    if (alienEntity != null) {
                        args.putInt("param_external_entity_id", alienEntity.code);
                    }
                    fragment.setArguments(args);
                    // The type suffix keeps the map keys distinct; a shared tag would make put
                    // replace the earlier consent step while the tag list kept both entries.
                    stepQueue.add(fragment, "SelsaRoStepFragment_" + type);
                }
            }
        }

        if (stepTypes.contains(3)) {
            Bundle args = new Bundle();
            // The avatar step comes last and is given an empty argument bundle.
            AvatarNotificationFragment fragment = new AvatarNotificationFragment();
            fragment.setArguments(args);
            stepQueue.add(fragment, AvatarNotificationFragment.TAG);
        }

        // With nothing to show the dialog closes at once, and onViewCreated then skips showing a
        // step.
        if (stepQueue.steps.size() == 0) dismiss();
    }

    @Override
    public final void setHeight(int heightPx) {

        // Without a dialog or a view there is nothing to resize, so the call is ignored.
        if (getDialog() == null || getView() == null) return;
        Window dialog = getDialog().getWindow();

        ViewGroup.LayoutParams dialogParams = getView().getLayoutParams();
        ViewGroup.LayoutParams welcomeContainerParams = container.getLayoutParams();

        dialogParams.width = -1; //MATCH_PARENT;
        welcomeContainerParams.width = -1; //MATCH_PARENT;

        // The root view and the container get the same pixel height, so the step area fills the
        // dialog.
        dialogParams.height = heightPx;
        welcomeContainerParams.height = heightPx;

        // The window, root view and container are resized together, and only when the dialog has a
        // window.
        if (dialog != null) {

            // -1 again means match-parent width, and the height is the same pixel value given to
            // the views.
            dialog.setLayout(-1, heightPx);
            getView().setLayoutParams(dialogParams);
            container.setLayoutParams(welcomeContainerParams);
        }
    }

    @Override
    public final void acceptTerms(int consentType) {
        // Answers are keyed by consent type, so a second answer for the same type overwrites the
        // first.
        acceptedConsents.put(consentType, true);
        showNextStep();
    }

    @Override
    public final void rejectTerms(int consentType) {
        // A rejection is stored as false rather than left out, so its type is still submitted when
        // the queue ends.
        acceptedConsents.put(consentType, false);
        showNextStep();
    }

    @Override
    public final void onPrivacyPolicyRejected2() {
        // The description embeds the same word shown on the positive button.
        String message = getString(R.string.dialog_alert_must_accept_privacy_policy_description,
                getString(R.string.view_word_yes));
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.title(R.string.dialog_alert_must_accept_privacy_policy_title);
        // The alert cannot be cancelled, so it closes only through one of its buttons.
        builder.cancelable(false);
        builder.content(message);
        builder.positiveText(R.string.view_word_yes);
        MaterialDialog.Builder negativeBuilder = builder.negativeText(R.string.view_word_no);
        // UiCallbacks receives this fragment and selector 14; what the negative button does is
        // defined there.
        negativeBuilder.onNegative(new UiCallbacks(this, 14));
        negativeBuilder.show();
    }

    @Override
    public final void onPositiveClick() {
        // The profile activity is started and the queue advances at once, without waiting for that
        // activity to return.
        Intent intent = new Intent(getContext(), PatientProfileActivity.class);
        getContext().startActivity(intent);
        showNextStep();
    }

    @Override
    public final void onPrivacyPolicyAccepted() {
        // The progress screen goes on the back stack over the policy step, which is what the
        // popBackStack calls below undo.
        showProgress();
        // The request runs on the io scheduler and delivers on the main thread, where the fragment
        // transactions in the callbacks must run.
        privacyUpdater.requestPrivacyPolicyConsent(patientRepo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public final void onNext(Boolean accepted) {
                // Only a successful acceptance advances; a false result or error returns to the
                // privacy policy step so it can be accepted again.
                if ((Boolean) accepted) {
                    WelcomeDialogFragment.this.showNextStep();
                } else {
                    WelcomeDialogFragment.this.getChildFragmentManager().popBackStack();
                }
            }

            @Override
            public final void onCompleted() {}

            @Override
            public final void onError(Throwable e) {
                WelcomeDialogFragment.this.getChildFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public final void onNegativeClick() {
        // Advances without recording any answer.
        showNextStep();
    }

    public final void showNextStep() {
        StepQueue queue = stepQueue;
        // index marks the shown step, and a later step exists while it is below size - 1. Example:
        // with three steps, index 1 shows tags[2]; at index 2 the else branch submits.
        if (queue.index < queue.steps.size() - 1) {
            if (queue.index < queue.steps.size() - 1) {
                int nextIndex = ++queue.index;
                // The host is this dialog, passed to the StepQueue in onCreate, so the cast holds.
                StepQueue.StepHost host = queue.host;
                String tag = queue.tags.get(nextIndex);
                ((WelcomeDialogFragment) host).showStep(tag);
            }
        } else {
            // No steps left: submit the answered consents and close the dialog
            showProgress();
            SparseBooleanArray answers = acceptedConsents;
            int size = answers.size();
            // SparseBooleanArray keys are already unique; the set turns them into an Iterable for
            // Observable.from, in no fixed order.
            HashSet<Integer> answeredTypes = new HashSet<>();
            for (int i = 0; i < size; i++) {
                answeredTypes.add(answers.keyAt(i));
            }
            // With no answered consents the source is empty, completes immediately, and the dialog
            // is dismissed without any submission.
            Observable<Integer> source = Observable.from(answeredTypes);
            // CallbackDispatcher with selector 12, bound to this fragment, maps each type to an
            // Observable of Boolean; flatMap merges them, so submissions may finish in any order.
            CallbackDispatcher mapper = new CallbackDispatcher(this, 12);
            Observable<Boolean> mapped = source.flatMap(answeredType -> (Observable<Boolean>) mapper.call(answeredType));
            // onCompleted runs only after every merged observable completes, while a single error
            // ends the whole submission through onError.
            mapped.subscribe(new Subscriber<Boolean>() {
                @Override
                public final void onCompleted() {
                    // The dialog closes only once submission completes; an error returns to the
                    // last step so the submission can be tried again.
                    WelcomeDialogFragment.this.dismiss();
                }

                @Override
                public final void onError(Throwable e) {
                    WelcomeDialogFragment.this.getChildFragmentManager().popBackStack();
                }

                @Override
                public final void onNext(Boolean result) {}
            });
        }
    }

    public final void showStep(String tag) {
        // The tag must be one added to the queue; an unknown tag returns null from the map and
        // fails here.
        Fragment fragment = stepQueue.steps.get(tag).getFragment();
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // replace removes whatever the container holds, progress screen included, and tags the
        // fragment so setLoading can find it by that tag.
        transaction.replace(R.id.dialog_welcome_fl_container, fragment, tag);
        // Each step goes on the back stack, which lets popBackStack after a failed request return
        // to it.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * While a step loads, the progress step shows over it and the step is hidden, staying started;
     * afterwards the progress step goes and the step shows again.
     */
    @Override
    public final void setLoading(boolean isVisible) {
        // Nothing happens if the requested state already holds, since a non-null loadingStep means
        // progress is showing. Example: calling setLoading(true) twice adds only one progress
        // step.
        if (isVisible == (loadingStep != null)) {
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The current step is looked up by the tag at the queue's index and may be null if that
        // fragment is not in the manager.
        Fragment step = childFragmentManager.findFragmentByTag(stepQueue.tags.get(stepQueue.index));
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        if (isVisible) {
            loadingStep = new ProgressStepFragment();
            // add, unlike replace, leaves the step attached so it can be shown again without being
            // recreated; this transaction is not put on the back stack.
            transaction.add(R.id.dialog_welcome_fl_container, loadingStep, null);
        } else {
            transaction.remove(loadingStep);
            loadingStep = null;
        }
        if (step != null) {
            if (isVisible) {
                transaction.hide(step);
            } else {
                transaction.show(step);
            }
        }
        transaction.commit();
    }

    public final void showProgress() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // The progress step has no tag, so setLoading's lookup by step tag never finds it.
        Fragment fragment = new ProgressStepFragment();
        fragment.setArguments(bundle);
        // Unlike setLoading, this replaces the current step and goes on the back stack, so
        // popBackStack brings the previous step back.
        transaction.replace(R.id.dialog_welcome_fl_container, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
