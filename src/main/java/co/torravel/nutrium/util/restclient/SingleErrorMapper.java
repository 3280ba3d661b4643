package co.torravel.nutrium.util.restclient;

import vm.o_2;
import wm.h_2;

/**
 * Replaces a Single's error with its RetrofitException form.
 */
public final class SingleErrorMapper implements h_2 {
    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    @Override
    public final Object apply(Object throwable) {
        return o_2.j(wrapper.toRetrofitException((Throwable) throwable));
    }

    public SingleErrorMapper(RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
