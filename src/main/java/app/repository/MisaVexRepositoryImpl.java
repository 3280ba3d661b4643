package app.repository;

import auth.ActionDispatcher;

import app.avatardialog.CallbackDispatcher;

import co.torravel.nutrium.misavex.network.MisaVexService;

import app.dao2.DaoSession;

import app.misavex.MisaVexEntity;

import java.util.List;
import java.util.Objects;

import mapping.RepositoryMapper;

import operators.ObservableFromCallable;
import operators.ObservableMap;

import rx.Observable;

import schedulers.IoScheduler;

public final class MisaVexRepositoryImpl implements MisaVexRepository {
    public final DaoSession cache;
    public final MisaVexService service;

    public MisaVexRepositoryImpl(
            DaoSession cache,
            MisaVexService service
    ) {
        this.cache = cache;
        this.service = service;
    }

    @Override
    public final Observable<List<MisaVexEntity>> fetchForbiddenFoods(long id) {
        Observable response = this.service.index(id);
        ShoppingListMapper dataMapper = ShoppingListMapper.DATA;
        // Fails at assembly, not at subscription, when the service returns null.
        Objects.requireNonNull(response);
        ObservableMap data = new ObservableMap<>(response, dataMapper);
        RepositoryMapper repositoryMapper = new RepositoryMapper(this, 2);
        // The network call and the mapping run on the IO scheduler, and the results then move to
        // the single-threaded scheduler. The dispatcher step after this therefore runs on one
        // thread, in order.
        Observable scheduled = new ObservableMap<>(data, repositoryMapper)
                .subscribeOn(IoScheduler.IO)
                .observeOn(IoScheduler.SINGLE);
        ActionDispatcher dispatcher = new ActionDispatcher(this, 4);
        return new ObservableMap<>(scheduled, dispatcher);
    }

    @Override
    public final Observable<List<MisaVexEntity>> fetchMisaVexSuggestions() {
        CallbackDispatcher callable = new CallbackDispatcher(this, 1);
        // Runs the callable on the IO scheduler once per subscription.
        return new ObservableFromCallable<>(callable).subscribeOn(IoScheduler.IO);
    }
}
