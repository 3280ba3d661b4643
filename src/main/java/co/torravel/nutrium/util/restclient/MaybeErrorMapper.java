package co.torravel.nutrium.util.restclient;

import wm.h_2;

/**
 * Replaces a Maybe's error with its RetrofitException form.
 */
public final class MaybeErrorMapper implements h_2 {
    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    @Override
    public final Object apply(Object throwable) {
        return vm.j_2.g(wrapper.toRetrofitException((Throwable) throwable));
    }

    public MaybeErrorMapper(RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }

}
