/*
 * Retrofit call-adapter factory that lets the stock RxJava 3 factory adapt each call, then wraps
 * the result so every error it emits becomes a RetrofitException. get pairs the default adapter
 * with RxCallAdapterWrapper, and adapt chooses the error mapper that matches the returned reactive
 * type. toRetrofitException classifies each failure as HTTP, NETWORK or UNEXPECTED and records 5xx
 * and unexpected errors with the logger.
 */
package co.torravel.nutrium.util.restclient;

import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext;

import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext;

import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
    /**
     * Private, so instances come only from create.
     */
    private RxErrorHandlingCallAdapterFactory() {
    }

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    /**
     * Built once per factory and reused for every service method that Retrofit asks this factory
     * to adapt.
     */
    public final RxJava3CallAdapterFactory defaultCallAdapterFactory = RxJava3CallAdapterFactory.create();

    @Override
    public final CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The stock factory decides the response type and the base reactive type, and this factory
        // only adds error mapping on top of it.
        CallAdapter callAdapter = defaultCallAdapterFactory.get(returnType, annotations, retrofit);
        return new RxCallAdapterWrapper<>(retrofit, callAdapter);
    }

    /**
     * Keeps the Retrofit instance so that HTTP errors can carry it, and keeps the delegate that
     * performs the actual adaptation.
     */
    public static class RxCallAdapterWrapper<T> implements CallAdapter<T, Object> {
        public final Retrofit retrofit;
        public final CallAdapter<T, Object> delegate;

        public RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<T, Object> delegate) {
            this.retrofit = retrofit;
            this.delegate = delegate;
        }

        @Override
        public final Type responseType() {
            return delegate.responseType();
        }

        @Override
        public final Object adapt(retrofit2.Call<T> call) {
            // Each mapper returns an error source of the same type as the stream it resumes. For
            // example, MaybeErrorMapper returns Observable.error in the Observable branch, so
            // match any new pairing by the mapper's return type, not its name.
            Object delegateObject = delegate.adapt(call);

            Object resultObject;

            // Resume each supported reactive type with its error mapped to a RetrofitException
            if (delegateObject instanceof io.reactivex.rxjava3.core.Completable) {
                final CompletableErrorMapper mapper = new CompletableErrorMapper(this);
                resultObject = new CompletableResumeNext((io.reactivex.rxjava3.core.Completable) delegateObject, mapper);
            } else if (delegateObject instanceof io.reactivex.rxjava3.core.Single) {
                final SingleErrorMapper mapper = new SingleErrorMapper(this);
                resultObject = new SingleResumeNext<>((io.reactivex.rxjava3.core.Single) delegateObject, mapper);
            } else if (delegateObject instanceof io.reactivex.rxjava3.core.Observable) {
                final MaybeErrorMapper mapper = new MaybeErrorMapper(this);
                resultObject = new ObservableOnErrorNext<>((io.reactivex.rxjava3.core.Observable) delegateObject, mapper);
            } else if (delegateObject instanceof io.reactivex.rxjava3.core.Maybe) {
                final FlowableErrorMapper mapper = new FlowableErrorMapper(this);
                resultObject = new io.reactivex.rxjava3.internal.operators.maybe.MaybeOnErrorNext<>((io.reactivex.rxjava3.core.Maybe) delegateObject, mapper);
            } else if (delegateObject instanceof io.reactivex.rxjava3.core.Flowable) {
                final ObservableErrorMapper mapper = new ObservableErrorMapper(this);
                resultObject = new io.reactivex.rxjava3.internal.operators.flowable.FlowableOnErrorNext<>((io.reactivex.rxjava3.core.Flowable) delegateObject, mapper);
            } else {
                // Reached for any other type the delegate returns; adapt runs when a service
                // method is invoked, so the exception surfaces at that call.
                throw new RuntimeException("Observable Type not supported");
            }

            return resultObject;
        }

        /**
         * Checks run in order: HTTP, then I/O, then anything else. A 404 becomes an HTTP
         * RetrofitException whose message is the code plus the reason, such as "404 Not Found". A
         * timeout IOException becomes NETWORK, which isExpected treats as not worth a crash
         * report.
         */
        public final RetrofitException toRetrofitException(Throwable throwable) {
            // We had an http error
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                Response<?> response2 = httpException.response();
                // Only 5xx responses are recorded, so a 503 is logged before wrapping while a 4xx
                // passes on silently as an HTTP error.
                if (httpException.code() >= 500) {
                    logging.Logger.getInstance().recordException(httpException);
                }
                return RetrofitException.httpError(response2.raw().request().url().toString(), response2, retrofit);
            }
            // A network error happened
            if (throwable instanceof IOException) {
                IOException ioException = (IOException) throwable;
                // Network failures carry no response and no Retrofit instance, so code that reads
                // those fields must check kind first.
                return new RetrofitException(ioException.getMessage(), null, RetrofitException.Kind.NETWORK, ioException, null);
            }

            // Reached only by throwables that are neither an HttpException nor an IOException;
            // each one is recorded before it is wrapped as UNEXPECTED.
            logging.Logger.getInstance().recordException(throwable);
            // We don't know what happened, so convert it to an unexpected error
            return new RetrofitException(throwable.getMessage(), null, RetrofitException.Kind.UNEXPECTED, throwable, null);
        }
    }
}
