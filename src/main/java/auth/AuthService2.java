package auth;

import account.model.AccountModel;

import app.session.SessionCredentials;

import vm.o_2;

/**
 * Sign-in entry points. Each emits the profile paired with its session credentials.
 */
public interface AuthService2 {

  vm.a_2 saveSession(AccountModel me, SessionCredentials session);

  o_2<r2.b_2<AccountModel, SessionCredentials>> signInWithToken(final String idToken);

  o_2<r2.b_2<AccountModel, SessionCredentials>> signInWithEmailAndPassword(
      String email,
      String password
  );

  o_2<r2.b_2<AccountModel, SessionCredentials>> signInWithGoogleIdToken(String token);

}
