/*
 * Returns the attributes of a server list element through a plain Function; a single shared
 * instance serves every caller because the mapper keeps no state.
 */
package restmapping;

import java.util.function.Function;

import co.torravel.nutrium.util.restclient.response.RestElement;

/** The attributes of one element of a server list. */
public final class RestElementMapper implements Function<Object, Object> {
    public static final RestElementMapper INSTANCE = new RestElementMapper();

    private RestElementMapper() {
    }

    @Override
    public Object apply(Object element) {
        // An argument that is not a RestElement throws ClassCastException.
        return ((RestElement<?, ?>) element).getAttributes();
    }
}
