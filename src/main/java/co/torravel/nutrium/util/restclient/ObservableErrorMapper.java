package co.torravel.nutrium.util.restclient;

import wm.h_2;

/**
 * Resumes a failed Observable with one that only emits the converted exception.
 */
public final class ObservableErrorMapper implements h_2 {
    public final RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper;

    @Override
    public final Object apply(Object t) {
        final RetrofitException retrofitException = wrapper.toRetrofitException((Throwable) t);
        int bufferSize = vm.d_2.c;
        // Supplies the same exception instance to every subscriber of the resumed stream.
        ym.a_2.k_2 errorSupplier = new ym.a_2.k_2<>(retrofitException);
        return new dn.e_2<>(errorSupplier);
    }

    public ObservableErrorMapper(RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
