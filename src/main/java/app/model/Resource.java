package app.model;

/**
 * A loaded value with its outcome: the data on success (null while there is none), or the error.
 */
public final class Resource<T> {
    public final T data;
    public final Throwable error;

    public Resource(T data, Throwable error) {
        this.data = data;
        this.error = error;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(data, null);
    }

    public static <T> Resource<T> failure(Throwable error) {
        return new Resource<>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
