/*
 * The call adapter attaches this error-resume function to Maybe results. It converts the thrown
 * error through the wrapper's toRetrofitException and returns a Maybe that fails with it, so the
 * replacement source has the same type as the stream it resumes.
 */
package co.torravel.nutrium.util.restclient;

import io.reactivex.rxjava3.functions.Function;

public final class FlowableErrorMapper implements Function {
    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    @Override
    public final Object apply(Object throwable) {
        RetrofitException retrofitException = wrapper.toRetrofitException((Throwable) throwable);
        return io.reactivex.rxjava3.core.Maybe.error(retrofitException);
    }

    public FlowableErrorMapper(RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
