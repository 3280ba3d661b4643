/*
 * The call adapter attaches this error-resume function to Single results. It replaces the thrown
 * error with a Single that fails with the RetrofitException built by toRetrofitException.
 */
package co.torravel.nutrium.util.restclient;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

public final class SingleErrorMapper implements Function {
    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    @Override
    public final Object apply(Object throwable) {
        return Single.error(wrapper.toRetrofitException((Throwable) throwable));
    }

    public SingleErrorMapper(RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
