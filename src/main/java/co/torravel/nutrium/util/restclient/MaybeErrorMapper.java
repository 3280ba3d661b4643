/*
 * The call adapter attaches this error-resume function to Observable results. It returns an
 * Observable that fails with the RetrofitException that toRetrofitException builds from the thrown
 * error.
 */
package co.torravel.nutrium.util.restclient;

import io.reactivex.rxjava3.functions.Function;

public final class MaybeErrorMapper implements Function {
    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    @Override
    public final Object apply(Object throwable) {
        return io.reactivex.rxjava3.core.Observable.error(wrapper.toRetrofitException((Throwable) throwable));
    }

    public MaybeErrorMapper(RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }

}
