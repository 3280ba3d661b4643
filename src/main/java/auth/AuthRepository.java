/*
 * Sign-in operations: each one yields the user's profile paired with session credentials, and
 * saveSession stores such a pair, completing when done.
 */
package auth;

import account.model.AccountModel;

import app.session.SessionCredentials;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface AuthRepository {

  Completable saveSession(AccountModel me, SessionCredentials session);

  Single<Pair<AccountModel, SessionCredentials>> signInWithToken(final String idToken);

  Single<Pair<AccountModel, SessionCredentials>> signInWithEmailAndPassword(
      String email,
      String password
  );

  Single<Pair<AccountModel, SessionCredentials>> signInWithGoogleIdToken(String token);

}
