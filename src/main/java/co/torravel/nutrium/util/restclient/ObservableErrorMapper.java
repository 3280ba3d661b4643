/*
 * The call adapter attaches this error-resume function to Flowable results. It converts the thrown
 * error once and returns a Flowable that fails with the converted exception.
 */
package co.torravel.nutrium.util.restclient;

import io.reactivex.rxjava3.functions.Function;

public final class ObservableErrorMapper implements Function {
    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    @Override
    public final Object apply(Object t) {
        final RetrofitException retrofitException = wrapper.toRetrofitException((Throwable) t);
        int bufferSize = io.reactivex.rxjava3.core.Flowable.bufferSize();
        // justSupplier hands the same RetrofitException instance to every subscriber of the
        // returned Flowable. As a result, toRetrofitException and its recordException logging run
        // only once per error.
        io.reactivex.rxjava3.functions.Supplier<RetrofitException> errorSupplier = io.reactivex.rxjava3.internal.functions.Functions.justSupplier(retrofitException);
        return io.reactivex.rxjava3.core.Flowable.error(errorSupplier);
    }

    public ObservableErrorMapper(RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
