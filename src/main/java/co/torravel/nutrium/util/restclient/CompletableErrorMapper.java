package co.torravel.nutrium.util.restclient;

import wm.h_2;

/**
 * Replaces a Completable's error with its RetrofitException form.
 */
public final class CompletableErrorMapper implements h_2 {
    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    public CompletableErrorMapper(RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object apply(Object throwable) {
        return vm.a_2.f(wrapper.toRetrofitException((Throwable) throwable));
    }
}
