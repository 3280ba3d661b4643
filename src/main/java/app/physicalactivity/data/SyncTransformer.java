package app.physicalactivity.data;

import adapters2.CallbackAdapter;
import app.callbacks3.SyncErrorHandler;
import result.mappers.ResultMapper;

/**
 * Applies the sync post-processing to a stream of server results, saving returned logs locally and
 * routing failures to the shared error handler.
 */
public final class SyncTransformer implements vm.r_2 {
    public final ActivityLogRepositoryImpl repository;

    public SyncTransformer(ActivityLogRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public final vm.q_2 a(vm.o_2 upstream) {
        vm.o_2 saveRemoteIdsStream = new hn.h_2<>(upstream, ResultMapper.iterableDataMapper)
                .q()
                .q(sn.a_2.a);

        hn.n_2 callbackStream = new hn.n_2<>(saveRemoteIdsStream, new CallbackAdapter(repository, 7));
        return new hn.n_2<>(callbackStream, new SyncErrorHandler(repository, 7));
    }
}
