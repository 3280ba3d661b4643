/*
 * Fetches MisaVexEntity lists from the service, converts each RestElement to an entity, and
 * replaces the locally cached table with the result. The suggestions call reads that same table
 * back. Network work and conversion run on the io scheduler, and the table rewrite runs on the
 * single scheduler. The cache changes only after a fetch and its conversion succeed.
 */
package app.repository;



import co.torravel.nutrium.misavex.network.MisaVexService;

import app.dao2.DaoSession;

import app.misavex.MisaVexEntity;

import java.util.List;
import java.util.Objects;



import co.torravel.nutrium.util.restclient.response.RestElement;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;


@SuppressWarnings("unchecked")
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
        io.reactivex.rxjava3.functions.Function<co.torravel.nutrium.util.restclient.response.RestResponse, Object> dataMapper = co.torravel.nutrium.util.restclient.response.RestResponse::getData;
        // Fails at once with a NullPointerException if the service returned no Observable, before
        // any operator is attached.
        Objects.requireNonNull(response);
        Observable data = response.map(dataMapper);
        io.reactivex.rxjava3.functions.Function<List<RestElement>, List<MisaVexEntity>> repositoryMapper = this::toEntities;
        Observable scheduled = ((Observable<List<RestElement>>) data).map(repositoryMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.single());
        io.reactivex.rxjava3.functions.Function<List<MisaVexEntity>, List<MisaVexEntity>> dispatcher = this::replaceStored;
        return ((Observable<List<MisaVexEntity>>) scheduled).map(dispatcher);
    }

    @Override
    public final Observable<List<MisaVexEntity>> fetchMisaVexSuggestions() {
        // Reads only the stored rows, with no network call, on the io scheduler.
        java.util.concurrent.Callable<List<MisaVexEntity>> callable = () -> (List<MisaVexEntity>) cache.misaVexDao.loadAll();
        return Observable.fromCallable(callable).subscribeOn(Schedulers.io());
    }

    /** The answer's elements as entities (id, times and the food's name). */
    public final List<MisaVexEntity> toEntities(List<RestElement> elements) {
        List<MisaVexEntity> entities = new ArrayList<>();
        for (RestElement element : elements) {
            entities.add((MisaVexEntity) element.getModel(MisaVexEntity.class));
        }
        return entities;
    }

    /** The stored forbidden foods become the fetched ones; answers them. */
    public final List<MisaVexEntity> replaceStored(List<MisaVexEntity> entities) {
        // The table is cleared first, so an empty answer leaves no stored forbidden foods.
        cache.misaVexDao.deleteAll();
        cache.misaVexDao.insertOrReplaceInTx(entities);
        return entities;
    }
}
