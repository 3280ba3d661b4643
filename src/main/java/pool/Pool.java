/*
 * Object pool contract: acquire takes an instance, release returns one.
 */
package pool;

public interface Pool<T> {
    boolean release(T instance);
    T acquire();
}
