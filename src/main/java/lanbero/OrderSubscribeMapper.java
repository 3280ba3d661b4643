package lanbero;

import auth.DashboardFunctions;

import hn.n_2;

import app.order.BrandOrderWithItems;

import vm.o_2;

public final class OrderSubscribeMapper implements mo.l_2 {
    public static final OrderSubscribeMapper INSTANCE = new OrderSubscribeMapper();

    @Override
    public final Object invoke(Object obj) {
        // Wraps the order in a single and subscribes on the scheduler sn.a_2.c before mapping.
        o_2 order = o_2.o((BrandOrderWithItems) obj).q(sn.a_2.c);
        DashboardFunctions mapper = DashboardFunctions.orderMapper;
        return new n_2<>(order, mapper);
    }
}
