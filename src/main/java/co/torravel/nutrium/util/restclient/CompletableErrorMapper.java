/*
 * The call adapter attaches this error-resume function to Completable results. It replaces the
 * thrown error with a Completable that fails with the RetrofitException built by the wrapper's
 * toRetrofitException.
 */
package co.torravel.nutrium.util.restclient;

import io.reactivex.rxjava3.functions.Function;

public final class CompletableErrorMapper implements Function {
    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    public CompletableErrorMapper(RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object apply(Object throwable) {
        return io.reactivex.rxjava3.core.Completable.error(wrapper.toRetrofitException((Throwable) throwable));
    }
}
