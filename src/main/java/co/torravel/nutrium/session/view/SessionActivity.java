/*
 * Runs the sign-in screen for three routes: the email and password form, checked by a Saripaar
 * Validator before it is sent; a token passed in the launching intent's extras; and Google sign-in
 * through an IntentSender launcher. Each route shows the progress dialog and adds the view model's
 * sign-in subscription to its disposables. Results come back through LiveData observed in
 * onCreate, which reports errors to onError, toggles the dialog, swaps in the
 * professional-or-patient panel, offers the subscription dialog or replaces the task with
 * MainActivity. Injected fields must be set before onCreate, which binds views before using them.
 */
package co.torravel.nutrium.session.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import auth.AccountSessionManager;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.torravel.ikarian.R;
import co.torravel.nutrium.MainActivity;
import co.torravel.nutrium.account.exceptions.DisabledAppException;
import co.torravel.nutrium.account.exceptions.GoogleSignInException;
import co.torravel.nutrium.account.exceptions.UnauthorizedEmailAndPasswordException;
import co.torravel.nutrium.account.exceptions.UnauthorizedException;
import co.torravel.nutrium.account.exceptions.UnauthorizedGoogleAccountException;
import co.torravel.nutrium.account.exceptions.UnauthorizedTokenException;
import co.torravel.nutrium.enums.ExternalApp;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.Password;

import config.ServerConfig;

import app.databinding.AbstractSessionActivityBinding;

import app.event.EventObserver;

import utility.KeyboardAndLinks;
import utility.NetworkUtils;

import java.util.List;

/**
 * This class contains all account-session relevant methods
 */
public class SessionActivity extends BaseActivity
                             implements Validator.ValidationListener {

    /**
     * Both pages are on the server named by ServerConfig.BASE_URL and are opened by the two dialog
     * listeners below.
     */
    final static public String
        passwordResetUrl =
        ServerConfig.BASE_URL + "/accounts/password/new",
        subscriptionUrl =
        ServerConfig.BASE_URL + "/professionals/subscription";

    /**
     * Given this activity and a lifecycle owner in onCreate, so layout expressions can call it and
     * observe LiveData.
     */
    public AbstractSessionActivityBinding binding;

    /**
     * sessionController and viewModelFactory are not created here; both must be assigned before
     * onCreate, which uses them at once.
     */
    public AccountSessionManager sessionController;

    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Set by the injection chain from the same provider as viewModelFactory.
     */
    public ViewModelProvider.Factory sessionViewModelFactory;

    /**
     * Scoped to this activity by viewModelFactory; its repository supplies the sign-in calls
     * passed to subscribeSignIn, and each resulting subscription goes into its disposables.
     */
    public SessionViewModel viewModel;

    /**
     * Null until showProgressDialog first runs; after that one instance is reused for every
     * sign-in.
     */
    public ProgressDialog progressDialog;

    /**
     * Built on first use by showSubscriptionDialog and shown again on later calls, not rebuilt.
     */
    public MaterialDialog subscriptionDialog;

    /**
     * Registered in onCreate and launched by the pendingIntent observer; its callback passes the
     * result to the view model.
     */
    public ActivityResultLauncher<IntentSenderRequest> googleSignInLauncher;
    /** The sign-in request launcher as the request observer (ValueChangeObserver kind 3) reaches it. */
    public ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher;

    @BindView(R.id.activity_account_session_et_email)
    @Email(messageResId = R.string.model_account_validation_email_invalid)
    public EditText mEtEmail;

    @BindView(R.id.activity_account_session_et_password)
    @Password(messageResId = R.string.model_account_validation_password_invalid)
    public EditText mEtPassword;

    @BindView(R.id.activity_account_session_sv_base)
    public View mBaseView;

    /**
     * showLoginSelection switches this and mProfessionalSelectLoginView, so one of the two is
     * visible at a time.
     */
    @BindView(R.id.activity_account_session_cl_center)
    public ConstraintLayout mLoginView;

    @BindView(R.id.activity_account_professional_select_login_cl_main)
    public ConstraintLayout mProfessionalSelectLoginView;

    @BindView(R.id.activity_account_professional_select_login_tv_title)
    public TextView mProfessionalSelectLoginTitle;

    /**
     * Created with this activity as the object whose annotated fields it checks; validate()
     * reports back through the listener methods below.
     */
    public Validator validator;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent and set as the content view, so the layout's views exist
        // before ButterKnife looks them up.
        binding = AbstractSessionActivityBinding.inflate(getLayoutInflater(), null, false);
        binding.setActivity(this);
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());

        // Must come after setContentView, because it fills the @BindView fields and click handlers
        // from the inflated layout, which are null until then.
        ButterKnife.bind(this);

        viewModel = new ViewModelProvider(this, viewModelFactory)
            .get(SessionViewModel.class);

        validator = new Validator(this);

        final Bundle bundle = getIntent().getExtras();
        sessionController.isLoggedIn();

        validator.setValidationListener(this);

        mEtEmail.setOnFocusChangeListener(new HintColorFocusListener(mEtEmail));
        mEtPassword.setOnFocusChangeListener(new HintColorFocusListener(mEtPassword));

        // getIdentifier returns 0 when this build's resources have no such id, so each partner
        // layout gets a listener only if it exists.
        int idHutTrainingPartner = getResources().getIdentifier("activity_account_session_ll_hut_training", "id", getPackageName());
        int idMyHutPartner = getResources().getIdentifier("activity_account_session_ll_my_hut", "id", getPackageName());

        if(idMyHutPartner != 0)
        {
            LinearLayout myHutLayout = findViewById(idMyHutPartner);
            myHutLayout.setOnClickListener(new ExternalAppClickListener(this, ExternalApp.MY_HUT));
        }

        if(idHutTrainingPartner != 0)
        {
            LinearLayout hutTrainingLayout = findViewById(idHutTrainingPartner);
            hutTrainingLayout.setOnClickListener(new ExternalAppClickListener(this, ExternalApp.HUT_TRAINING));
        }

        boolean showSubscriptionDialog = false;

        // With no extras there is neither a token sign-in nor a subscription dialog.
        if (bundle != null) {
            final String authenticationToken = bundle.getString("authentication_token");

            // Only a token that is non-blank after trimming starts a sign-in: null becomes the
            // empty string and three spaces trim to empty, so both are skipped.
            if(!TextUtils.isEmpty((authenticationToken != null) ? authenticationToken.trim() : "")) {
                showProgressDialog();
                // the second argument identifies the sign-in method
                viewModel.disposables.add(viewModel.subscribeSignIn(
                    viewModel.repository.signInWithToken(authenticationToken), 1));
            }

            // The launching intent can ask for the subscription dialog at start; if the extra is
            // absent the flag stays false.
            showSubscriptionDialog = bundle.getBoolean("session_activity.subscription_dialog", false);
        }

        if(showSubscriptionDialog) {
            showSubscriptionDialog();
        }

        // Registered during onCreate, because activity result launchers must be registered before
        // the activity is started.
        googleSignInLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
                // RESULT_OK sends the returned data to the success handler; any other code, a
                // cancel included, goes to the error handler. Only a FAILURE status shows the
                // toast.
                GoogleSignInViewModelStatus status =
                    result.getResultCode() == Activity.RESULT_OK
                        ? viewModel.handleGoogleSignInSuccess(result.getData())
                        : viewModel.handleGoogleSignInError();
                if (status == GoogleSignInViewModelStatus.FAILURE) {
                    Toast.makeText(this, R.string.error_default, Toast.LENGTH_LONG).show();
                }
            });
        intentSenderLauncher = googleSignInLauncher;

        // Error values pass through EventObserver to onError below.
        viewModel.error.observe(this, new EventObserver<Throwable>(throwable -> onError(throwable)));
        // The loading flag drives the progress dialog both ways, so the view model can show or
        // hide it by itself.
        viewModel.loading.observe(this, loading -> {
            if ((Boolean) loading) {
                showProgressDialog();
            } else {
                hideProgressDialog();
            }
        });
        viewModel.refreshing.observe(this, refreshing -> {});
        viewModel.deleting.observe(this, deleting -> {});
        viewModel.completing.observe(this, completing -> {});
        // Once the signed-in session is stored, MainActivity routes to the dashboard.
        viewModel.completing.observe(this, completing -> {
            // Boolean.TRUE.equals treats null as false, so only a true value leaves the screen.
            if (Boolean.TRUE.equals(completing)) {
                openMain();
            }
        });
        // A professional who may also enter as the example patient chooses first.
        viewModel.selectingLogin.observe(this, selecting -> showLoginSelection(Boolean.TRUE.equals(selecting)));
        // A professional without an active subscription is offered the subscription page.
        viewModel.noSubscription.observe(this, noSubscription -> {
            if (Boolean.TRUE.equals(noSubscription)) {
                // The progress dialog is hidden first so it is not left over the subscription
                // dialog.
                hideProgressDialog();
                showSubscriptionDialog();
            }
        });
        // Each pending intent from the view model starts the Google account flow, and its result
        // arrives in the callback registered above.
        viewModel.pendingIntent.observe(this, pendingIntent ->
            googleSignInLauncher.launch(
                new IntentSenderRequest.Builder(
                    pendingIntent.getIntentSender()
                ).build()
            )
        );
    }


    @Override
    public final void onDestroy() {
        // Dismissing first keeps a showing dialog from outliving the activity's window.
        hideProgressDialog();
        super.onDestroy();
    }

    @OnClick({R.id.activity_account_session_btn_sign_in})
    public void onSignIn()
    {
        // Hides the keyboard; validate() then calls onValidationSucceeded or onValidationFailed on
        // this activity.
        KeyboardAndLinks.hideKeyboard(this, mBaseView);
        validator.validate();
    }


    @OnClick(R.id.activity_account_session_tv_not_member)
    public void onNotMemberClick() {
        // The application name is filled into the description's format string, and the single
        // positive action opens the reset page through ForgotPasswordDialogListener.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        String title = getResources().getString(R.string.dialog_not_member_title);
        String description = getString(R.string.dialog_not_member_description, getString(R.string.application_name));
        String stroke = getString(R.string.dialog_not_member_action_forgot_password);

        builder.title(title);
        builder.content(description);
        builder.onPositive(new ForgotPasswordDialogListener());
        builder.positiveText(stroke);
        builder.show();
    }

    @Override
    public final void onValidationSucceeded()
    {
        // The email and password are read only now, at the moment validation succeeds; 0 is this
        // route's sign-in method argument.
        showProgressDialog();
        viewModel.disposables.add(viewModel.subscribeSignIn(
            viewModel.repository.signInWithEmailAndPassword(mEtEmail.getText().toString(), mEtPassword.getText().toString()), 0));
    }

    @Override
    public final void onValidationFailed(List<ValidationError> errors)
    {
        // The cast to EditText holds while only the two annotated EditText fields carry rules; the
        // collated message joins every failing rule for that field.
        for (ValidationError error : errors) {
            EditText et = (EditText) error.getView();
            String message = error.getCollatedErrorMessage(this);
            et.setError(message);
        }
    }

    @Override
    public final void showMessage(int message)
    {
        final Snackbar s = Snackbar.make(mBaseView, message, Snackbar.LENGTH_LONG);
        s.show();
    }

    /**
     * The session (or the sign-in link's token) is no longer accepted: the pending sign-in stops
     * and the user is told to sign in again.
     */
    public final void onSessionExpired() {
        hideProgressDialog();
        showMessage(R.string.error_unauthorized_token);
    }

    /** The progress dialog's other name (the sign-in routing observer hides it before leaving). */
    public final void hideProgress() {
        hideProgressDialog();
    }

    /** The session is in place (signed in): the app goes on to its main screen, which routes on. */
    public final void continueSession() {
        openMain();
    }

    @Override
    public final void onError(Throwable e) {
        // The dialog is closed before any message, so every failure ends the waiting state.
        if(progressDialog != null) {
            progressDialog.dismiss();
        }

        // Checks go from Google errors to the three unauthorized kinds to disabled apps, and
        // anything else goes to the base class. Example: a Google error with code 16 while offline
        // still shows the network message, because the connection check is tested before the code
        // 16 branch.
        if (e instanceof GoogleSignInException) {
            final GoogleSignInException googleSignInException = (GoogleSignInException) e;

            // code 7 or no connection shows the network message, code 16 shows nothing
            if (googleSignInException.code == 7 ||
                !NetworkUtils.isNetworkConnected(getApplicationContext())) {
                showError(R.string.error_network);
            } else if(googleSignInException.code != 16) {
                showError(R.string.error_default);
            }
        }else if (e instanceof UnauthorizedException) {
            final UnauthorizedException unauthorizedException = (UnauthorizedException) e;

            // An UnauthorizedException that is none of these three kinds shows no message.
            if (unauthorizedException instanceof UnauthorizedGoogleAccountException) {
                showError(R.string.error_unauthorized_google_account);
            } else if (unauthorizedException instanceof UnauthorizedTokenException) {
                showError(R.string.error_unauthorized_token);
            } else if (unauthorizedException instanceof UnauthorizedEmailAndPasswordException) {
                showError(R.string.error_http_code_401);
            }
        } else if (e instanceof DisabledAppException) {
            showError(R.string.error_http_code_402);
        }else {
            super.onError(e);
        }

    }

    @OnClick(R.id.activity_account_professional_select_login_bt_test_patient)
    public void loginAsPatient() {
        // Signs in with the patient token held in the view model's login selection, passing 2 as
        // the method argument.
        showProgressDialog();
        viewModel.disposables.add(viewModel.subscribeSignIn(
            viewModel.repository.signInWithToken(viewModel.loginSelection.patientToken), 2));
    }


    @OnClick(R.id.activity_account_professional_select_login_tv_continue_as_professional)
    public void loginAsProfessional() {
        showProgressDialog();
        // Stores 2 as the selection's account type before continueSignIn runs, so the view model
        // sees the choice when it carries on.
        viewModel.loginSelection.accountType = 2;
        viewModel.continueSignIn();
    }

    public final void showLoginSelection(boolean selecting) {
        // The two panels are always set opposite: selecting hides the login form and shows the
        // choice panel, and the reverse when not selecting.
        mLoginView.setVisibility(selecting ? View.GONE : View.VISIBLE);
        mProfessionalSelectLoginView.setVisibility(selecting ? View.VISIBLE : View.GONE);
        // The choice waits for the user, so the progress dialog is hidden while the panel is on
        // screen.
        if (selecting) {
            hideProgressDialog();
        }
    }

    public final void openMain() {
        hideProgressDialog();
        // NEW_TASK with CLEAR_TASK replaces the whole task with MainActivity, so Back does not
        // return to sign-in; finish() ends this activity too.
        startActivity(new Intent(this, MainActivity.class)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    public final void hideProgressDialog() {
        // Dismisses the dialog whenever it is showing, including while finishing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void showProgressDialog() {
        // Built once, with an indeterminate spinner and not cancelable, so the user cannot dismiss
        // it during sign-in; the isShowing check stops a second show.
        if (null == progressDialog)
        {
            progressDialog = new ProgressDialog(this, R.style.NutriumStyle_Progress_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(getString(R.string.activity_account_session_dialog_signing_in));
            progressDialog.setCancelable(false);
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public final void showSubscriptionDialog() {
        // Built with build() rather than show(), so this one instance is shown on every call.
        if (subscriptionDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            String title = getResources().getString(R.string.dialog_subscription_title);
            String description = getString(R.string.dialog_subscription_description);
            String button = getString(R.string.dialog_subscription_button);

            builder.title(title);
            builder.content(description);
            builder.onPositive(new SubscriptionDialogListener());
            builder.positiveText(button);

            subscriptionDialog = builder.build();
        }

        subscriptionDialog.show();
    }

    public final class ForgotPasswordDialogListener implements MaterialDialog.SingleButtonCallback {
        @Override
        public final void onClick(MaterialDialog dialog, DialogAction dialogAction) {
            Intent in = new Intent("android.intent.action.VIEW", Uri.parse(passwordResetUrl));
            startActivity(in);
        }
    }

    public final class SubscriptionDialogListener implements MaterialDialog.SingleButtonCallback {
        @Override
        public final void onClick(MaterialDialog dialog, DialogAction dialogAction) {
            Intent in = new Intent("android.intent.action.VIEW", Uri.parse(subscriptionUrl));
            startActivity(in);
        }
    }

    /**
     * Sets the field's hint color to gray_80 while it has focus and gray_110 otherwise, taking the
     * colors from the activity's resources.
     */
    public final class HintColorFocusListener implements android.view.View.OnFocusChangeListener {

        public EditText editText;

        public HintColorFocusListener(EditText editText) {
            this.editText = editText;
        }

        @Override
        public final void onFocusChange(android.view.View v, boolean hasFocus) {
            if(hasFocus) {
                editText.setHintTextColor(getResources().getColor(R.color.gray_80));
            }else {
                editText.setHintTextColor(getResources().getColor(R.color.gray_110));
            }
        }
    }

    /**
     * Opens a partner app's store page, or its web page when no installed app can handle the store
     * link.
     */
    public final class ExternalAppClickListener implements View.OnClickListener {

        public Context context;

        public ExternalApp externalApp;


        public ExternalAppClickListener(Context context, ExternalApp externalApp) {
            this.context = context;
            this.externalApp = externalApp;
        }

        @Override
        public final void onClick(View v) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(externalApp.getPlayStoreUrl()));
                context.startActivity(intent);

            } catch (ActivityNotFoundException anfe) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(externalApp.getWebUrl()));
                context.startActivity(intent);
            }
        }
    }
}
