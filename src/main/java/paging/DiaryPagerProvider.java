/*
 * Dagger factory that builds a new DiaryPager on every get, reading the DaoSession from its
 * provider at that moment.
 */
package paging;

import app.dao2.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiaryPagerProvider implements Factory<DiaryPager> {
    public final Provider<DaoSession> provider;

    public DiaryPagerProvider(final Provider<DaoSession> provider) {
        this.provider = provider;
    }

    @Override
    public final DiaryPager get() {
        return new DiaryPager(provider.get());
    }
}
