/*
 * Retrofit interface for one patient-scoped orders path. A POST creates an order from a wrapped
 * request body, and a GET pages through that patient's orders. Each call returns an RxJava Single,
 * so no request is sent until it is subscribed.
 */
package co.torravel.nutrium.order.network;

import co.torravel.nutrium.order.network.request.SingleOrderRequest;
import co.torravel.nutrium.order.network.response.OrdersResponse;
import co.torravel.nutrium.order.network.response.SingleOrderResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SingleOrderService {
    String PUBLIC_API_PRODUCT_PRESCRIPTION_ORDERS = "/v2/patients/{patient}/orders";

    @POST(PUBLIC_API_PRODUCT_PRESCRIPTION_ORDERS)
    Single<SingleOrderResponse> create(@Path("patient") long patientId, @Body SingleOrderRequest singleOrderRequest);

    /**
     * The page size is set by limit and the page position by the before_created_at cursor.
     * Retrofit omits a query parameter whose value is null.
     */
    @GET(PUBLIC_API_PRODUCT_PRESCRIPTION_ORDERS)
    Single<OrdersResponse> index(@Path("patient") long patientId, @Query("limit") int limit, @Query("before_created_at") String beforeCreatedAt);
}
