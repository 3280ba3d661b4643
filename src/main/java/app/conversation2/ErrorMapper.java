/*
 * One Rx Function whose behaviour is fixed by the kind given to the constructor; the seven static
 * constants are the shared instances. Kinds 0 and 1 return the list unchanged, and kind 2 wraps a
 * throwable into a paging error result. Kind 3 turns order-request failures into typed errors,
 * kind 4 logs a throwable and returns a failed Completable, and kind 5 ignores its Boolean and
 * completes. Every other kind advances a cursor and reports whether a row was there.
 */
package app.conversation2;

import android.database.Cursor;

import cart.OrderRepository;

import logging.Logger;

import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;

import co.torravel.nutrium.address.exceptions.InvalidAddressException;
import co.torravel.nutrium.exceptions.NoNetworkException;
import co.torravel.nutrium.order.network.response.OrderErrorResponse;
import co.torravel.nutrium.util.restclient.RetrofitException;

import java.lang.annotation.Annotation;
import java.util.List;

import androidx.paging.PagingSource;

import retrofit2.Response;

import uf.p_2;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.functions.Function;

import utility.NetworkUtils;

public final class ErrorMapper implements Function, p_2.a_2 {
    public static final ErrorMapper LIST_IDENTITY = new ErrorMapper(0);
    public static final ErrorMapper LIST_PASS = new ErrorMapper(1);
    public static final ErrorMapper ORDER_ERROR = new ErrorMapper(2);
    public static final ErrorMapper ADDRESS_ERROR = new ErrorMapper(3);
    public static final ErrorMapper GENERIC_ERROR = new ErrorMapper(4);
    public static final ErrorMapper EMPTY_RESULT = new ErrorMapper(5);
    public static final ErrorMapper CURSOR_HAS_NEXT = new ErrorMapper(6);
    public final int kind;

    public ErrorMapper(int ordinal) {
        this.kind = ordinal;
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds outside 0 to 5 reach the default branch, so CURSOR_HAS_NEXT (6), or any other
        // number, treats the input as a Cursor.
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                return list;
            }
            case 1: {
                List list = (List) obj;
                return list;
            }
            case 2: {
                Throwable th = (Throwable) obj;
                // Returning a LoadResult.Error lets a paging source report the failure as a load
                // result instead of an error signal.
                return new PagingSource.LoadResult.Error(th);
            }
            case 3: {
                Throwable th = (Throwable) obj;
                int stableFlag = OrderRepository.stable;
                // Network failures are checked first and become a NoNetworkException without being
                // recorded by the logger.
                if (NetworkUtils.isNetworkError(th)) {
                    return Single.error(new NoNetworkException());
                } else {
                    if (th instanceof RetrofitException) {
                        boolean isUnprocessable;
                        RetrofitException retrofitException = (RetrofitException) th;
                        // Only an HTTP-kind RetrofitException with status 422 is inspected for
                        // address errors. A 500, or a non-HTTP Retrofit failure, goes straight to
                        // the logging path below.
                        if (retrofitException.kind == RetrofitException.Kind.HTTP && retrofitException.response.code() == 422) {
                            isUnprocessable = true;
                        } else {
                            isUnprocessable = false;
                        }
                        if (isUnprocessable) {
                            Response response = retrofitException.response;
                            Object addressResponse = null;
                            if (response != null) {
                                Object errorBody = response.errorBody();
                                if (errorBody != null) {
                                    try {
                                        // The error body is decoded with the Retrofit instance's
                                        // converter for OrderErrorResponse. An IOException while
                                        // reading it leaves the result null.
                                        addressResponse = retrofitException.retrofit.responseBodyConverter(OrderErrorResponse.class, new Annotation[0]).convert(retrofitException.response.errorBody());
                                    } catch (java.io.IOException unreadable) {
                                        addressResponse = null;
                                    }
                                }
                            }
                            OrderErrorResponse errorResponse = (OrderErrorResponse) addressResponse;
                            // A shipping-address key, or the unreachable-shipping code, gives
                            // InvalidAddressException(true). A billing-address key alone gives
                            // InvalidAddressException(false). When both keys are present, shipping
                            // wins. Any other 422 falls through to logging.
                            if (errorResponse.errorListContainsKey(OrderErrorResponse.KEY_SHIPPING_ADDRESS) || OrderErrorResponse.CODE_UNREACHABLE_SHIPPING_ADDRESS.equals(errorResponse.getCode())) {
                                return Single.error(new InvalidAddressException(true));
                            } else if (errorResponse.errorListContainsKey(OrderErrorResponse.KEY_BILLING_ADDRESS)) {
                                return Single.error(new InvalidAddressException(false));
                            }
                        }
                    }
                    // Every error not mapped above is recorded with the logger and re-emitted
                    // unchanged as a failed Single.
                    Logger logger = Logger.getInstance();
                    logger.recordException(th);
                    return Single.error(th);
                }
            }
            case 4: {
                Throwable th = (Throwable) obj;
                Logger logger = Logger.getInstance();
                logger.recordException(th);
                return Completable.error(th);
            }
            case 5: {
                Boolean bool = (Boolean) obj;
                // Completes immediately, whatever the Boolean's value.
                return CompletableEmpty.INSTANCE;
            }
            default: {
                Cursor cursor = (Cursor) obj;
                // moveToNext both advances and tests, so each call consumes one row. Repeated
                // calls walk the cursor until it answers false.
                return Boolean.valueOf(cursor.moveToNext());
            }
        }
    }
}
