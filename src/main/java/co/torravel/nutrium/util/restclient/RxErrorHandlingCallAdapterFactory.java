package co.torravel.nutrium.util.restclient;

import cn.o_2;

import gn.u_2;

import hn.r_2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.HttpException;

import tu.y_2;
import tu.z_2;

/**
 * Wraps each default call adapter so every reactive result reports failures as RetrofitException.
 */
public class RxErrorHandlingCallAdapterFactory extends tu.c_2.a_2 {
    private RxErrorHandlingCallAdapterFactory() {
    }

    /**
     * The constructor is private, so instances come only from here.
     */
    public static tu.c_2.a_2 create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    public final uu.g_2 defaultCallAdapterFactory = new uu.g_2();

    @Override
    public final tu.c_2<?, ?> a(Type returnType, Annotation[] annotations, z_2 retrofit) {
        // The default factory picks the adapter by return type; this class changes only the error
        // path.
        tu.c_2 callAdapter = defaultCallAdapterFactory.a(returnType, annotations, retrofit);
        return new RxCallAdapterWrapper<>(retrofit, callAdapter);
    }

    /**
     * Delegates the response type to the wrapped adapter and changes only what errors look like.
     */
    public static class RxCallAdapterWrapper<T> implements tu.c_2<T, Object> {
        public final z_2 retrofit;
        public final tu.c_2<T, Object> delegate;

        public RxCallAdapterWrapper(z_2 retrofit, tu.c_2<T, Object> delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        @Override
        public final Type a() {
            return delegate.a();
        }

        @Override
        public final Object b(tu.b_2<T> call) {
            Object delegateObject = delegate.b(call);

            Object resultObject;

            // Resume each supported reactive type with its error mapped to a RetrofitException
            if (delegateObject instanceof vm.a_2) {
                final CompletableErrorMapper mapper = new CompletableErrorMapper(this);
                resultObject = new o_2((vm.a_2) delegateObject, mapper);
            } else if (delegateObject instanceof vm.o_2) {
                final SingleErrorMapper mapper = new SingleErrorMapper(this);
                resultObject = new r_2<>((vm.o_2) delegateObject, mapper);
            } else if (delegateObject instanceof vm.j_2) {
                final MaybeErrorMapper mapper = new MaybeErrorMapper(this);
                resultObject = new u_2<>((vm.j_2) delegateObject, mapper);
            } else if (delegateObject instanceof vm.f_2) {
                final FlowableErrorMapper mapper = new FlowableErrorMapper(this);
                resultObject = new en.u_2<>((vm.f_2) delegateObject, mapper);
            } else if (delegateObject instanceof vm.d_2) {
                final ObservableErrorMapper mapper = new ObservableErrorMapper(this);
                resultObject = new dn.i_2<>((vm.d_2) delegateObject, mapper);
            } else {
                // Any return type outside the five handled reactive kinds fails at adaptation time
                // rather than on a call.
                throw new RuntimeException("Observable Type not supported");
            }

            return resultObject;
        }

        /**
         * Order matters: the HTTP check must come before the IOException check, and anything
         * matching neither falls through to UNEXPECTED.
         */
        public final RetrofitException toRetrofitException(Throwable throwable) {
            // We had an http error
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                y_2 response2 = httpException.d;
                // Only status 500 and above is reported to the error tracker; client errors pass
                // through without being reported.
                if (httpException.c >= 500) {
                    cj.f_2.a().c(httpException);
                }
                return RetrofitException.httpError(response2.a.d.b.j, response2, retrofit);
            }
            // A network error happened
            if (throwable instanceof IOException) {
                IOException ioException = (IOException) throwable;
                // Network errors keep the IOException as cause but carry no response or retrofit
                // instance.
                return new RetrofitException(ioException.getMessage(), null, RetrofitException.Kind.NETWORK, ioException, null);
            }

            // Unknown failures are always reported before conversion.
            cj.f_2.a().c(throwable);
            // We don't know what happened, so convert it to an unexpected error
            return new RetrofitException(throwable.getMessage(), null, RetrofitException.Kind.UNEXPECTED, throwable, null);
        }
    }
}
