package listing;

import java.util.function.Function;

import co.torravel.nutrium.util.restclient.response.RestElement;

/** Turns one element of a server list into the repository's model entity. */
public final class RemoteListMapper implements Function<Object, Object> {
    public final RemoteListRepository repository;
    public final int kind;

    public RemoteListMapper(RemoteListRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object apply(Object element) {
        return ((RestElement<?, ?>) element).getModel(repository.modelClass);
    }
}
