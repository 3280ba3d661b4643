/*
 * Function0 that returns, on each invoke, whatever the wrapped DiaryPager's pager field yields
 * when it is invoked.
 */
package lanbero;

import kotlin.jvm.functions.Function0;

import paging.DiaryPager;

public final class DelegatingSupplier implements Function0 {
    public final DiaryPager delegate;

    public DelegatingSupplier(DiaryPager delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        return this.delegate.pager.invoke();
    }
}
