package tasks;

/**
 * A finished task as its continuations see it: get(type) gives its result, or throws its failure
 * when that is of the given type.
 */
public interface TaskContext {
    <X extends Throwable> Object get(Class<X> failureType) throws X;
}
