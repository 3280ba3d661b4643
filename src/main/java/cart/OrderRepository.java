package cart;

import android.database.sqlite.SQLiteDatabase;

import app.callback.ActionRouter;
import app.callback.SwitchCallback;
import app.conversation2.ErrorMapper;
import app.conversation2.MappingFunction;
import app.conversation3.SwitchFunction;
import app.dao2.DaoSession;
import app.database.TransactionAction;
import app.dispatch.SwitchAdapter;
import app.dispatch2.MultiActionDispatcher;
import app.model.EntityRecord;
import app.torlevel.TorleVelGroup;
import app.service.PatientStore;
import auth.DispatchingCallback;

import co.torravel.nutrium.address.AddressDao;
import co.torravel.nutrium.order.network.SingleOrderService;
import co.torravel.nutrium.order.network.request.OrderAddressRequest;
import co.torravel.nutrium.order.network.request.OrderCountryRequest;
import co.torravel.nutrium.order.network.response.OrderAddressResponse;
import co.torravel.nutrium.order.network.response.OrderBrandOrderResponse;
import co.torravel.nutrium.order.network.response.OrderResponse;
import co.torravel.nutrium.productcartitem.ProductCartItem;


import java.util.function.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lookup.DaoCallable;
import app.order.BrandOrderWithItems;
import app.order.OrdersPage;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * Creates, saves and lists orders. Reading and network work run on Schedulers.c, while the save
 * starts on Schedulers.a.
 */
public final class OrderRepository implements OrderStore {

    public static final int NO_ERROR_CODE = 0;

    public final SingleOrderService singleOrderService;
    public final PatientStore productRepository;
    public final PrescriptionCartStore addressStore;
    public final ProductCartStore cartStore;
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
        // Both address lookups run in parallel, then their results are combined with the cart
        // items.
        final AddressDao addressDao = database.addressDao;
        final Single addresses = Single.b(
                new gn.l_2<>(new AddressLoader(addressDao, name)).p(Schedulers.c),
                new gn.l_2<>(new DaoCallable(addressDao, label, 1)).p(Schedulers.c),
                new SwitchFunction(this, measurement, 4)
        );
        // The patient id is added before the order is sent; errors are mapped to the address
        // error.
        final Single order = Single.r(
                addresses,
                productRepository.getPatientIdFlow(),
                MappingFunction.COMBINE
        )
                .d(new MultiActionDispatcher(this, 11));
        return new gn.u_2<>(
                new gn.s_2<>(order, new SwitchCallback(this, 9)).p(Schedulers.c),
                ErrorMapper.ADDRESS_ERROR
        )
                .p(Schedulers.c);
    }

    @Override
    public final Completable saveOrder(final BrandOrderWithItems order) {
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) database.getDatabase().getRawDatabase();
        // The saved flag is set before the write, so the stored copy carries it.
        order.dirty = true;
        final Single savedOrder = new gn.e_2<>(
                Single.j(order).l(Schedulers.a),
                new ActionRouter(sqLiteDatabase, 2),
                Functions.d,
                Functions.c
        )
                .d(new DispatchingCallback(this, 13));
        // The cart is cleared only after the order has been saved.
        final Completable clearedCart = new cn.g_2<>(savedOrder)
                .d(cartStore.clearCart());
        // RetrofitException errors are not reported, and the transaction action always runs last.
        return new cn.b_2(
                new cn.n_2(
                        new cn.n_2(clearedCart, Functions.d, new SwitchAdapter(sqLiteDatabase, 8)),
                        ErrorFilter.IGNORE_REQUEST_ERRORS,
                        Functions.c
                ),
                new TransactionAction(sqLiteDatabase, 10)
        );
    }

    @Override
    public final Single<OrdersPage> getOrders() {
        // The first page, with no direction, reusing cached data.
        return getOrdersPage(1, null, false);
    }

    @Override
    public final Single<OrdersPage> getOrdersPage(int pageIndex, String direction, boolean refresh) {
        return productRepository.getPatientIdFlow()
                .d(new OrderIndexQueryFunction(this, pageIndex, direction))
                .d(new OrdersResponseMapper(this, (SQLiteDatabase) database.getDatabase().getRawDatabase(), refresh))
                .p(Schedulers.c);
    }

    /**
     * Stores the order's addresses as the current choices before saving the order itself.
     */
    public final Single<BrandOrderWithItems> loadOrderDetails(final BrandOrderWithItems orderDetails) {
        return new fn.a_2<>(
                addressStore.setBillingAddress(orderDetails.getBillingAddress())
                        .d(addressStore.setShippingAddress(orderDetails.getShippingAddress())),
                Single.i(new OrderSaveCallable(this, orderDetails))
        );
    }

    public final OrderAddressRequest toAddressRequest(final EntityRecord location) {
        // Throws NullPointerException when the address has no country.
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

    /**
     * Maps a response to an order together with its addresses and brand groups. Both addresses
     * must be present, or getId throws.
     */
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
        ArrayList<TorleVelGroup> orderProductBrandOrdersList = new ArrayList<>();
        final List<OrderBrandOrderResponse> brandOrders = orderResponse.getBrandOrders();
        // Groups are collected into a new list owned by the order.
        Consumer orderTorleVelMapper = new BrandOrderConsumer(orderResponse.getId(), orderProductBrandOrdersList);
        brandOrders.forEach(orderTorleVelMapper);
        order.items = orderProductBrandOrdersList;
        order.expiresIn = orderResponse.getExpiresIn();
        return order;
    }

}
