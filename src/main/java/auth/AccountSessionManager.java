/*
 * Keeps the signed-in user in Android's AccountManager, as a single account of the app's type
 * whose user data holds the profile ids, user type, sign-in method and session fields, whose
 * password holds the refresh token, and whose "Bearer" auth token holds the access token. Readers
 * such as loadProfile, getSession and getUserType go back to AccountManager on each call rather
 * than caching. Account changes arrive through onAccountsUpdated, which pushes the reloaded
 * profile, or Optional.empty(), into accountSubject for observeProfile subscribers. logout tears
 * down alarms, notifications, preferences, workers and Google sign-in first, and removes the
 * account last.
 */
package auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OnAccountsUpdateListener;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import account.model.AccountModel;

import app.session.SessionCredentials;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.enums.UserType;
import co.torravel.nutrium.selsaro.network.SelsaRoService;
import co.torravel.nutrium.util.restclient.ServiceGenerator;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import io.branch.referral.Branch;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Optional;

import preferences.PreferencesStore;

import utility.DateTimeUtils;
import utility.ExactAlarmScheduler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class AccountSessionManager implements OnAccountsUpdateListener {

  /**
   * Set once by getInstance and shared by later callers.
   */
  public static AccountSessionManager instance;

  public final Application application;
  public final AccountManager accountManager;
  /**
   * Gets its values only from onAccountsUpdated: the reloaded profile while an account exists, or
   * Optional.empty() once none of the app's type is left.
   */
  public final BehaviorSubject<Optional<AccountModel>> accountSubject;

  public AccountSessionManager(Application application) {
    this.application = application;
    this.accountManager = AccountManager.get(application);
    this.accountSubject = BehaviorSubject.create();

    // Passing true for updateImmediately makes AccountManager call onAccountsUpdated right away,
    // so accountSubject already holds a value after construction. The null handler delivers
    // callbacks on the main thread. On API 26 and later, the last argument limits callbacks to
    // this app's account type.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      accountManager.addOnAccountsUpdatedListener(
          this,
          null,
          true,
          new String[] { "co.torravel.ikarian.account" }
      );
    } else {
      accountManager.addOnAccountsUpdatedListener(
          this,
          null,
          true
      );
    }
  }

  /**
   * Creates the manager on the first call only; later calls return that same instance and ignore
   * their argument.
   */
  public static AccountSessionManager getInstance(Application application) {
    if (instance == null) {
      instance = new AccountSessionManager(application);
    }
    return instance;
  }

  /**
   * Returns null when no account is stored; otherwise builds the profile from the account's name,
   * password and user data.
   */
  public final AccountModel loadProfile() {
    AccountModel accountModel = null;
    Account account = findAccount();
    if (account != null) {
      accountModel = new AccountModel();
      String sSignInMethod = accountManager.getUserData(
          account,
          "accountManager.user.signInMethod"
      );
      String sPersistCredentials = accountManager.getUserData(
          account,
          "accountManager.user.refreshToken"
      );
      // -1 stands for "no sign-in method stored".
      int signInMethod = sSignInMethod != null ? Integer.parseInt(sSignInMethod) : -1;
      // SaveAccountCallable stores this flag as "true" only when a refresh token was given, and
      // the account password then holds that refresh token, so sessionToken is read from the
      // password only in that case.
      boolean persistCredentials = sPersistCredentials != null &&
          Boolean.parseBoolean(sPersistCredentials);
      accountModel.email = accountManager.getUserData(account, "accountManager.email");
      accountModel.name = account.name;
      accountModel.password = accountManager.getPassword(account);
      accountModel.authenticationToken =
          accountManager.getUserData(account, "accountManager.authenticationToken");
      accountModel.userSession = accountManager.getUserData(account, "accountManager.user.session");
      accountModel.signInMethod = signInMethod;
      if (persistCredentials) {
        accountModel.sessionToken = accountManager.getPassword(account);
      }
      // getUserType decides which id is read: a professional account reads the professional id,
      // and every other type, NONE included, reads the patient id.
      if (isProfessional()) {
        accountModel.professionalId = Long.parseLong(
            accountManager.getUserData(account, "accountManager.professional.id")
        );
      } else {
        accountModel.patientId = Long.parseLong(
            accountManager.getUserData(account, "accountManager.patient.id")
        );
      }
    }
    return accountModel;
  }

  /**
   * Returns the first account of the app's type that AccountManager lists, or null when there is
   * none.
   */
  public final Account findAccount() {
    Account[] accounts = accountManager.getAccountsByType("co.torravel.ikarian.account");
    return accounts.length > 0 ? accounts[0] : null;
  }

  public final Observable<Optional<AccountModel>> observeProfile() {
    BehaviorSubject<Optional<AccountModel>> subject = accountSubject;
    Single<Optional<AccountModel>> profileSource = createProfileSource();
    Observable<Optional<AccountModel>> flowableSource;
    flowableSource = profileSource.toObservable();
    Objects.requireNonNull(flowableSource, "source1 is null");
    // The stored profile is emitted first, followed by every later account change
    return Observable.concat(flowableSource, subject).subscribeOn(Schedulers.io());
  }

  /**
   * fromCallable defers the read, so each subscription reloads the profile on the io scheduler;
   * Optional.empty() stands for "no account".
   */
  public final Single<Optional<AccountModel>> createProfileSource() {
    return Single.fromCallable(
        () -> Optional.ofNullable(loadProfile())
    ).subscribeOn(Schedulers.io());
  }

  public final LocalDateTime getCreatedAt() {
    Account account = findAccount();
    // The creation time is stored as epoch milliseconds in text, written once when
    // SaveAccountCallable adds the account.
    Long longDate = account != null && accountManager.getUserData(
        account,
        "accountManager.user.createdAt"
    ) != null ?
        Long.parseLong(
            accountManager.getUserData(
                account,
                "accountManager.user.createdAt"
            )
        ) : null;
    // Null when there is no account or no creation time was stored.
    return longDate != null ? DateTimeUtils.fromEpochMillis(longDate) : null;
  }

  public final SessionCredentials getSession() {
    final Account account = findAccount();
    if (account != null) {
      // peekAuthToken only reads the stored token and never calls the authenticator.
      String token = accountManager.peekAuthToken(account, "Bearer");
      String sPersistCredentials = accountManager.getUserData(
          account,
          "accountManager.user.refreshToken"
      );
      boolean persistCredentials = sPersistCredentials != null &&
          Boolean.parseBoolean(sPersistCredentials);
      if (token == null) {
        // Only when no token is stored does this ask the authenticator for one. getResult blocks,
        // so this path must not run on the main thread. Any cancellation, I/O or authenticator
        // failure is swallowed and leaves token null, so the method then returns null.
        final AccountManagerFuture<Bundle> future = accountManager.getAuthToken(
            account,
            "Bearer",
            null,
            true,
            null,
            null
        );
        try {
          final Bundle bundle = future.getResult();
          token = bundle.getString(AccountManager.KEY_AUTHTOKEN);
        } catch (OperationCanceledException | IOException | AuthenticatorException ignore) {
        }
      }
      if (token != null) {
        SessionCredentials session = new SessionCredentials();
        String expiry = accountManager.getUserData(
            account, "accountManager.session.expiry"
        );

        // With no stored expiry the session is dated one day in the past, so callers see it as
        // already expired.
        if (hq.SearchUtils.isEmpty(expiry)) {
          session.expiry = DateTimeUtils.toDate(LocalDateTime.now().minusDays(1));
        } else {
          session.setExpiry(expiry);
        }
        session.uid = accountManager.getUserData(account, "accountManager.session.uid");
        session.client = accountManager.getUserData(
            account,
            "accountManager.session.client"
        );
        session.tokenType = accountManager.getUserData(
            account,
            "Bearer"
        );
        session.accessToken = token;
        // The refresh token comes from the account password, and only when the stored flag says
        // one was saved.
        if (persistCredentials) {
          session.refreshToken = accountManager.getPassword(account);
        }
        return session;
      }
    }
    return null;
  }

  /**
   * Maps the stored type id through UserType.byId. SaveAccountCallable writes 0 for a patient and
   * 1 for a professional.
   */
  public final UserType getUserType() {
    final Account account = findAccount();
    UserType type = UserType.NONE;
    if (account != null) {
      String userTypeId = accountManager.getUserData(
          account,
          "accountManager.user.type.id"
      );
      // An account stored without a type id is treated as a patient.
      if (userTypeId == null) {
        type = UserType.PATIENT;
      } else {
        type = (UserType) UserType.byId.get(Integer.parseInt(userTypeId));
        // An id with no matching UserType falls back to NONE rather than leaving the result null.
        if (type == null) {
          type = UserType.NONE;
        }
      }
    }
    return type;
  }

  public final boolean hasAccount() {
    return findAccount() != null;
  }

  /**
   * The id of the signed-in user (the patient's id, or the professional's), or null when no one is
   * signed in.
   */
  public final Long currentAccountId() {
    AccountModel profile = loadProfile();
    if (profile == null) {
      return null;
    }
    return profile.patientId != null ? profile.patientId : profile.professionalId;
  }

  /**
   * The signed-in patient's id (as text, the form the patient lookups take), read once from the
   * stored account; completes empty while no patient is signed in. Its one caller, the one-off
   * SetAnalyticsUserPropertiesWorker, completes only when this stream does.
   */
  public final Observable<String> currentPatientIdFlow() {
    return createProfileSource().toObservable()
        .filter(profile -> profile.isPresent() && profile.get().patientId != null)
        .map(profile -> String.valueOf(profile.get().patientId))
        .distinctUntilChanged();
  }

  /**
   * The steps run in a fixed order: cancel alarms and notifications, clear preferences, forget the
   * Branch identity, then run the patient or professional cleanup. removeAccount comes last
   * because isPatient() and the Google step still need the stored account.
   */
  public final void logout() {
    SharedPreferences preferences = application.getSharedPreferences(
        "nutrium.shared_preferences",
        Context.MODE_PRIVATE
    );
    Application appContext = application;
    PreferencesStore preferencesStore = new PreferencesStore(preferences);
    final WorkManager workManager = WorkManager.getInstance(appContext);

    ExactAlarmScheduler.cancelWaterIntakeAlarms(
        appContext,
        preferencesStore,
        workManager);
    ExactAlarmScheduler.cancelMealAlarms(
        appContext,
        preferencesStore,
        workManager);
    ExactAlarmScheduler.cancelPrivaVexAlarms(
        appContext,
        preferencesStore,
        workManager);
    ExactAlarmScheduler.cancelAppointmentAlarms(
        appContext,
        preferencesStore,
        workManager);
    ExactAlarmScheduler.cancelProfessionalAppointmentAlarms(
        appContext,
        preferencesStore,
        workManager);

    NotificationManagerCompat.from(application).cancelAll();

    // Both the default preferences and the app's named preferences are cleared. apply() writes
    // them to disk asynchronously.
    PreferenceManager.getDefaultSharedPreferences(application)
        .edit()
        .clear()
        .apply();
    preferences.edit().clear().apply();
    final SharedPreferences databaseSharedPreferences =
        application.getSharedPreferences(
            "preferences.currentDataBaseVersion",
            Context.MODE_PRIVATE
        );

    PreferencesStore.Editor preferenceEditor = new PreferencesStore.Editor(
        databaseSharedPreferences.edit()
    );
    // Resets the stored physical-activity database version to 0. commit() writes it synchronously.
    preferenceEditor.putInt(
        "preferences.currentPhysicalActivityDatabaseLastVersion",
        0
    );
    preferenceEditor.commit();

    final Branch branchInstance = Branch.getAutoInstance(
        appContext,
        true
    );
    // Forgets the Branch identity of the user that signs out.
    branchInstance.logout();

    // getUserType reads the type from AccountManager, not from the preferences cleared above, so
    // this check still sees the signing-out user.
    if (isPatient()) {
      final Context appContext_ = application;
      ((Application) appContext_.getApplicationContext()).clearPatientData();
      final SharedPreferences preferences_ = appContext_.getSharedPreferences(
          "nutrium.shared_preferences",
          Context.MODE_PRIVATE
      );
      SelsaRoService selsaRoService = ServiceGenerator.createService(
          SelsaRoService.class,
          appContext_
      );
      PreferencesStore.Editor editor = new PreferencesStore.Editor(preferences_.edit());
      // Empties the list of consents already sent, so the next patient starts with none recorded.
      editor.putStringList(
          "patient_consents_sent_to_server",
          new ArrayList<>()
      );
      editor.commit();
      WorkManager.getInstance(application).cancelAllWorkByTag("PatientWorker");
    } else {
      WorkManager.getInstance(application).cancelAllWorkByTag("ProfessionalWorker");
    }
    // Account workers are cancelled for both user types.
    WorkManager.getInstance(application).cancelAllWorkByTag("AccountWorker");
    GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(application);
    // Google sign-out is attempted only when a Google account is still signed in. The result is
    // handled asynchronously by the two listeners, and the success listener runs on the main
    // thread.
    if (googleSignInAccount != null) {
      // Rebuilds the sign-in options from the defaults before signing out of Google
      GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_SIGN_IN;
      Objects.requireNonNull( gso, "null reference" );
      // GoogleSignInOptions.Builder normalizes the scopes: the redundant scope is dropped when both
      // are present, and an id-token request adds the extra scope.
      GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(gso).build();

      Task<Void> task = GoogleSignIn.getClient(
          application,
          signInOptions).signOut();
      SignOutSuccessListener successListener = SignOutSuccessListener.INSTANCE;
      task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
      task.addOnFailureListener(SignOutFailureListener.INSTANCE);

    }
    // Removing the account makes AccountManager call onAccountsUpdated, which emits
    // Optional.empty() and marks the application logged out.
    removeAccount();
  }

  /**
   * When there is no account to remove, no update callback will come, so the logged-out flag is
   * set here directly.
   */
  public final void removeAccount() {
    if (hasAccount()) {
      final Account account = findAccount();
      // The four-argument removeAccount exists only from API 22. Older devices use the
      // three-argument form.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
        accountManager.removeAccount(account, null, null);
      } else {
        accountManager.removeAccount(account, null, null, null);
      }
    } else {
      application.setLoggedOut(true);
    }
  }

  /**
   * Does nothing when no account exists. session.expiry must be set, because its epoch
   * milliseconds are stored.
   */
  public final void saveSession(final SessionCredentials session) {
    final Account account = findAccount();
    if (account != null) {
      // An empty or null token type falls back to "Bearer", the type that getSession and
      // isLoggedIn look up.
      accountManager.setAuthToken(
          account,
          (TextUtils.isEmpty(session.tokenType)
              ? "Bearer"
              : session.tokenType),
          session.accessToken
      );
      accountManager.setUserData(
          account,
          "accountManager.session.client",
          session.client
      );
      accountManager.setUserData(account, "accountManager.session.uid", session.uid);
      // Stored as epoch milliseconds in text and read back through SessionCredentials.setExpiry in
      // getSession.
      accountManager.setUserData(
          account,
          "accountManager.session.expiry",
          String.valueOf(session.expiry.getTime())
      );
    }
  }

  /**
   * True when an account is stored together with an access token (looked up without asking the
   * authenticator, so it is safe on the main thread).
   */
  public final boolean isLoggedIn() {
    final Account account = findAccount();
    return account != null && accountManager.peekAuthToken(account, "Bearer") != null;
  }

  /**
   * The stored profile, or null when no one is signed in.
   */
  public final AccountModel getAccount() {
    return loadProfile();
  }

  /**
   * Emits (on the io scheduler) whether a session can be had; it may ask the authenticator to
   * refresh the token.
   */
  public final Single<Boolean> checkSession() {
    return Single.fromCallable(this::hasSession).subscribeOn(Schedulers.io());
  }

  /**
   * Uses getSession, so it may block while the authenticator is asked for a token.
   */
  public final boolean hasSession() {
    return getSession() != null;
  }

  public final boolean isPatient() {
    return getUserType() == UserType.PATIENT;
  }

  public final boolean isProfessional() {
    return getUserType() == UserType.PROFESSIONAL;
  }

  /**
   * Called on the main thread, and at once on registration. When no account in the list passes
   * SessionFilter.accountTypeFilter, it emits Optional.empty() and marks the application logged
   * out. Otherwise it reloads the profile, emits it if one was read, and clears the logged-out
   * flag.
   */
  @Override
  public final void onAccountsUpdated(final Account[] accounts) {
    final boolean updated = Arrays.stream(accounts)
        .noneMatch(SessionFilter.accountTypeFilter);
    if (updated) {
      accountSubject.onNext(Optional.empty());
    } else {
      AccountModel profileSource = loadProfile();
      // A null profile means no account of the app's type could be read, and nothing is emitted.
      if (profileSource != null) {
        accountSubject.onNext(Optional.of(profileSource));
      }
    }
    application.setLoggedOut(updated);
  }

}
