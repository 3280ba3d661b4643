/*
 * Runs one pager's source factory on each invoke() and returns whatever that call yields. Kind 0
 * expects a MeasurementTypesPager as source, kind 1 a PhysicalActivityPagerHolder, and any other
 * kind an AppointmentsPager. A source of the wrong type throws ClassCastException.
 */
package app.callbacks2;

import measurementpaging.MeasurementTypesPager;

import physicalactivity2.PhysicalActivityPagerHolder;

import appointments.AppointmentsPager;
import kotlin.jvm.functions.Function0;

/**
 * Invokes the paging source factory of one of three pagers, selected by {@code kind}.
 */
public final class SupplierAdapter implements Function0 {

    public final int kind;
    public final Object source;

    public SupplierAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (kind) {
            case 0: {
                result = ((MeasurementTypesPager) source).sourceFactory.invoke();
                break;
            }
            case 1: {
                result = ((PhysicalActivityPagerHolder) source).pager.invoke();
                break;
            }
            default: {
                result = ((AppointmentsPager) source).pagedList.invoke();
                break;
            }
        }

        return result;
    }
}
