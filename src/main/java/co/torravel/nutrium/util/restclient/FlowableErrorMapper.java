package co.torravel.nutrium.util.restclient;

import wm.h_2;

/**
 * Resumes a failed Flowable with one that only emits the converted exception.
 */
public final class FlowableErrorMapper implements h_2 {
    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    @Override
    public final Object apply(Object throwable) {
        RetrofitException retrofitException = wrapper.toRetrofitException((Throwable) throwable);
        return new en.f_2<>(retrofitException);
    }

    public FlowableErrorMapper(RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
