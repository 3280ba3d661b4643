/*
 * Implements OrderStore by joining the order web service, the DAO session, an address store and a
 * cart store. createOrder loads two addresses by id in parallel and builds a request from them and
 * the cart items. It pairs that request with the current patient id, posts it and maps the
 * response into a BrandOrderWithItems. saveOrder marks the order dirty, writes its addresses and
 * then the order, and empties the cart. Pages of orders flow from the patient id stream through a
 * query function and a response mapper, while the to* methods convert between network and local
 * shapes.
 */
package cart;

import android.database.sqlite.SQLiteDatabase;

import app.callback.SwitchCallback;
import app.conversation2.ErrorMapper;
import app.conversation3.SwitchFunction;
import app.dao2.DaoSession;
import app.model.EntityRecord;
import app.torlevel.TorleVelGroup;
import app.service.PatientStore;

import co.torravel.nutrium.address.AddressDao;
import co.torravel.nutrium.order.network.SingleOrderService;
import co.torravel.nutrium.order.network.request.OrderAddressRequest;
import co.torravel.nutrium.order.network.request.OrderCountryRequest;
import co.torravel.nutrium.order.network.request.SingleOrderRequest;
import co.torravel.nutrium.order.network.response.OrderAddressResponse;
import co.torravel.nutrium.order.network.response.OrderBrandOrderResponse;
import co.torravel.nutrium.order.network.response.OrderResponse;
import co.torravel.nutrium.order.network.response.SingleOrderResponse;
import co.torravel.nutrium.productcartitem.ProductCartItem;


import java.util.function.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.order.BrandOrderWithItems;
import app.order.OrdersPage;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class OrderRepository implements OrderStore {

    public static final int NO_ERROR_CODE = 0;
    /** The same code (app.conversation2.ErrorMapper reads it under this name). */
    public static final int stable = NO_ERROR_CODE;

    public final SingleOrderService singleOrderService;
    public final PatientStore productRepository;
    public final PrescriptionCartStore addressStore;
    public final ProductCartStore cartStore;
    /**
     * Gives createOrder its addressDao, and gives the page mapper its raw SQLiteDatabase.
     */
    public final DaoSession database;

    public OrderRepository(
            final SingleOrderService singleOrderService,
            final PatientStore productRepository,
            final PrescriptionCartStore addressStore,
            final ProductCartStore cartStore,
            final DaoSession database
    ) {
        this.singleOrderService = singleOrderService;
        this.productRepository = productRepository;
        this.addressStore = addressStore;
        this.cartStore = cartStore;
        this.database = database;
    }

    @Override
    public final Single<BrandOrderWithItems> createOrder(
            final List<ProductCartItem> measurement,
            final long name, final long label) {
        final AddressDao addressDao = database.addressDao;
        // The name and label ids are each handed, with addressDao, to an AddressLoadCallable that
        // runs on its own io thread. zip waits for both results and gives them, with the cart
        // items, to SwitchFunction mode 4, which yields the request.
        final Single<SingleOrderRequest> addresses = Single.zip(
                Single.fromCallable(new AddressLoadCallable(addressDao, name)).subscribeOn(Schedulers.io()),
                Single.fromCallable(new AddressLoadCallable(addressDao, label)).subscribeOn(Schedulers.io()),
                new SwitchFunction(this, measurement, 4)
        );
        // The request travels with the first patient id in an Object[] so that flatMap can post
        // it. firstOrError fails the chain if the flow ends without an id.
        final Single<SingleOrderResponse> order = Single.zip(
                addresses,
                productRepository.getPatientIdFlow().firstOrError(),
                (request, patientId) -> new Object[]{request, patientId}
        )
                .flatMap(pair -> singleOrderService.create((Long) pair[1], (SingleOrderRequest) pair[0]));
        // SwitchCallback mode 9 turns the response into the local order. An error at any step,
        // whether posting or mapping, is replaced by whatever ErrorMapper.ADDRESS_ERROR yields for
        // it.
        return order.map(response -> (BrandOrderWithItems) new SwitchCallback(this, 9).apply(response))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(th -> (Single<BrandOrderWithItems>) ErrorMapper.ADDRESS_ERROR.apply(th))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable saveOrder(final BrandOrderWithItems order) {
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) database.getDatabase().getRawDatabase();
        // The flag is set on the caller's object at call time, before anything subscribes, so it
        // stays set even if the save later fails.
        order.dirty = true;
        // The save runs on the single scheduler, which the address store's setters in this
        // document also use, so these writes queue behind one another.
        final Single<BrandOrderWithItems> savedOrder = Single.just(order).observeOn(Schedulers.single())
                .flatMap(this::loadOrderDetails);
        // andThen clears the cart only after the order is saved, so a failed save leaves the cart
        // as it was.
        final Completable clearedCart = savedOrder.ignoreElement()
                .andThen(cartStore.clearCart());
        // The error still reaches the subscriber; the filter only decides whether the error is
        // logged.
        return clearedCart
                .doOnError(ErrorFilter.IGNORE_REQUEST_ERRORS);
    }

    @Override
    public final Single<OrdersPage> getOrders() {
        return getOrdersPage(1, null, false);
    }

    @Override
    public final Single<OrdersPage> getOrdersPage(int pageIndex, String direction, boolean refresh) {
        // Each patient id becomes an index query for the page, and the query's response is mapped
        // with the raw database and refresh flag. Only the first resulting page is kept, and an
        // empty stream ends in an error.
        return (Single<OrdersPage>) productRepository.getPatientIdFlow()
                .flatMap(new OrderIndexQueryFunction(this, pageIndex, direction))
                .flatMap(new OrdersResponseMapper(this, (SQLiteDatabase) database.getDatabase().getRawDatabase(), refresh))
                .firstOrError()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Writes the billing address, then the shipping address, then the order through
     * OrderSaveCallable, and emits the result. andThen keeps this order, and a failed step stops
     * the later ones.
     */
    public final Single<BrandOrderWithItems> loadOrderDetails(final BrandOrderWithItems orderDetails) {
        return addressStore.setBillingAddress(orderDetails.getBillingAddress())
                        .andThen(addressStore.setShippingAddress(orderDetails.getShippingAddress()))
                .andThen(Single.fromCallable(() -> (BrandOrderWithItems) new OrderSaveCallable(this, orderDetails).call()));
    }

    public final OrderAddressRequest toAddressRequest(final EntityRecord location) {
        // parentId serves as the country id and must be set, or requireNonNull throws a
        // NullPointerException.
        final OrderCountryRequest countryRequest = new OrderCountryRequest(Objects.requireNonNull(location.parentId));
        final OrderAddressRequest addressRequest = new OrderAddressRequest(
                countryRequest,
                location.name,
                location.code,
                location.category,
                location.type
        );
        addressRequest.setAddress2(location.label);
        addressRequest.setPhoneNumber(location.reference);
        addressRequest.setState(location.status);
        addressRequest.setVatin(location.note);
        return addressRequest;
    }

    public final EntityRecord toAddress(final OrderAddressResponse orderAddressResponse) {
        return new EntityRecord(
                orderAddressResponse.getId(),
                orderAddressResponse.getName(),
                orderAddressResponse.getCountry().getId(),
                orderAddressResponse.getAddress1(),
                orderAddressResponse.getAddress2(),
                orderAddressResponse.getState(),
                orderAddressResponse.getCity(),
                orderAddressResponse.getZipCode(),
                orderAddressResponse.getPhoneNumber(),
                orderAddressResponse.getVatin(),
                orderAddressResponse.getCreatedAt(),
                orderAddressResponse.getUpdatedAt()
        );
    }

    public final BrandOrderWithItems toOrder(final OrderResponse orderResponse) {
        final OrderAddressResponse billingAddress = orderResponse.getBillingAddress();
        final OrderAddressResponse shippingAddress = orderResponse.getShippingAddress();
        final BrandOrderWithItems order = new BrandOrderWithItems(
                orderResponse.getId(),
                new BigDecimal(Float.toString(orderResponse.getShippingAmount())),
                new BigDecimal(Float.toString(orderResponse.getProductAmount())),
                new BigDecimal(Float.toString(orderResponse.getAmount())),
                orderResponse.getCurrency().getIsoCode(),
                shippingAddress.getId(),
                billingAddress.getId(),
                orderResponse.getCreatedAt(),
                orderResponse.getUpdatedAt()
        );
        order.setBillingAddress(toAddress(billingAddress));
        order.setShippingAddress(toAddress(shippingAddress));
        // Each brand order response goes, with the order id, to a BrandOrderConsumer that appends
        // to this list, and the list then becomes the order's items.
        ArrayList<TorleVelGroup> orderProductBrandOrdersList = new ArrayList<>();
        final List<OrderBrandOrderResponse> brandOrders = orderResponse.getBrandOrders();
        Consumer orderTorleVelMapper = new BrandOrderConsumer(orderResponse.getId(), orderProductBrandOrdersList);
        brandOrders.forEach(orderTorleVelMapper);
        order.items = orderProductBrandOrdersList;
        order.expiresIn = orderResponse.getExpiresIn();
        return order;
    }

}
