/*
 * Fixes the generic parameters in a named class, so Gson can resolve account attributes and
 * relationships from a concrete type.
 */
package co.torravel.nutrium.account.network;

import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

public class AccountResponse
    extends RestResponse<RestElement<AccountAttributes, AccountRelationships>> {
}
