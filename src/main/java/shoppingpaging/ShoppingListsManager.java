package shoppingpaging;

import androidx.paging.LoadType;
import androidx.paging.PagingState;
import androidx.paging.RemoteMediator;

import app.dao.entity.DietEntry;
import app.dao2.DaoSession;
import app.service.PatientStore;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import shoppinglistrepository.ShoppingListRepository;

/**
 * Remote mediator of the shopping lists screen: a refresh brings the current patient's lists from
 * the server into the device's store (the repository stores the index it fetches), then tells its
 * listeners, which reload what they show.
 */
public final class ShoppingListsManager extends o3.d_2<Integer, DietEntry> {
    public static final int PAGE_SIZE = 100;

    public final ShoppingListRepository repository;
    public final DaoSession daoSession;
    public final PatientStore patientStore;
    public final List<Callback> listeners = new CopyOnWriteArrayList<>();

    public ShoppingListsManager(ShoppingListRepository repository, DaoSession daoSession, PatientStore patientStore) {
        this.repository = repository;
        this.daoSession = daoSession;
        this.patientStore = patientStore;
    }

    @Override
    public final Single<RemoteMediator.MediatorResult> d(LoadType loadType, PagingState<Integer, DietEntry> state) {
        // The first page of the index holds the lists shown; later pages are read from the store.
        if (loadType != LoadType.REFRESH) {
            return Single.just(new RemoteMediator.MediatorResult.Success(true));
        }
        return refresh()
                .andThen(Single.just((RemoteMediator.MediatorResult) new RemoteMediator.MediatorResult.Success(true)))
                .onErrorReturn(RemoteMediator.MediatorResult.Error::new);
    }

    /** Fetches the first page of the current patient's lists; listeners run once it is stored. */
    public Completable refresh() {
        return patientStore.getPatientId()
                .flatMapCompletable(patientId -> repository.fetchIndex(patientId, 1, PAGE_SIZE, true).ignoreElement())
                .subscribeOn(Schedulers.io())
                .andThen(Completable.fromAction(this::notifyListeners));
    }

    public void notifyListeners() {
        for (Callback callback : listeners) {
            callback.dismiss();
        }
    }

    /** Told when the lists were brought in. */
    public interface Callback {
        void dismiss();
    }
}
