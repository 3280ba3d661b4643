package pagingsource;

import androidx.paging.RemoteMediator;

import auth.TaggedCallback;

/**
 * The loading state of pages fetched from the server: isLoading is set while a fetch runs, and a
 * failed fetch becomes a paging error (auth.TaggedCallback's default kind).
 */
public class RemotePagingSource {
    public volatile boolean isLoading;

    /** Marks the fetch as over and gives the error result the paging library shows. */
    public RemoteMediator.MediatorResult onLoadFailed(Throwable error) {
        return (RemoteMediator.MediatorResult) new TaggedCallback(this, 4).apply(error);
    }
}
