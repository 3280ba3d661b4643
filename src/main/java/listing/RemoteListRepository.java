package listing;

import entity.BaseEntity;

/**
 * A list read from the server, whose elements become entities of one model class
 * (auth.DispatchCallback kind 1 maps the answer).
 */
public class RemoteListRepository {
    public final Class<? extends BaseEntity> modelClass;

    public RemoteListRepository(Class<? extends BaseEntity> modelClass) {
        this.modelClass = modelClass;
    }
}
