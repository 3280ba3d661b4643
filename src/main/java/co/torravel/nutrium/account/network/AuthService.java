package co.torravel.nutrium.account.network;

import tu.y_2;

import wu.c_2;
import wu.e_2;
import wu.i_2;
import wu.k_2;
import wu.o_2;

public interface AuthService {
    String PUBLIC_API_ACCOUNTS_SIGN_IN = "auth/sign_in";
    String PUBLIC_API_ACCOUNTS_GOOGLE_SIGN_IN = "auth/google_sign_in";
    String PUBLIC_API_ACCOUNT_REFRESH = "auth/refresh";

    @k_2({
        "Accept: application/json",
        "Cache-Control: no-cache"
    })
    @e_2
    @o_2(PUBLIC_API_ACCOUNTS_SIGN_IN)
    vm.o_2<y_2<AccountResponse>> signInWithEmailAndPassword(
        @c_2("email") String email,
        @c_2("password") String password
    );

    @k_2({
        "Accept: application/json",
        "Cache-Control: no-cache"
    })
    @e_2
    @o_2(PUBLIC_API_ACCOUNTS_SIGN_IN)
    vm.o_2<y_2<AccountResponse>> signInWithAuthenticationToken(
        @c_2("authentication_token") String token
    );

    @k_2({
        "Accept: application/json",
        "Cache-Control: no-cache"
    })
    @e_2
    @o_2(PUBLIC_API_ACCOUNTS_GOOGLE_SIGN_IN)
    vm.o_2<y_2<AccountResponse>> signInWithGoogleIdToken(
        @c_2("google_id_token") String googleIdToken
    );

    /**
     * Refresh sends its credentials as headers with no form body, so no form-encoding annotation.
     */
    @k_2({
        "Accept: application/json",
        "Cache-Control: no-cache"
    })
    @o_2(PUBLIC_API_ACCOUNT_REFRESH)
    vm.o_2<y_2<AccountResponse>> refresh(
        @i_2("refresh-token") String refreshToken,
        @i_2("uid") String email
    );
}
