/*
 * Fixed-capacity, unsynchronized object pool kept as a stack in an array: release pushes onto the
 * top and acquire pops the most recently released instance.
 */
package pool;

public class SimplePool<T> implements Pool<T> {

    public final Object[] items;
    public int size;

    public SimplePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        items = new Object[maxPoolSize];
    }

    /**
     * Throws if the same instance, compared by identity, is already pooled. Returns false when the
     * pool is full, leaving the caller to discard the instance.
     */
    @Override
    public boolean release(T instance) {
        if (isInPool(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }
        if (size < items.length) {
            items[size] = instance;
            size++;
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        // Returns null when empty so the caller creates a new instance; the vacated slot is nulled
        // so the pool holds no stale reference.
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            final T instance = (T) items[lastPooledIndex];
            items[lastPooledIndex] = null;
            size--;
            return instance;
        }
        return null;
    }

    private boolean isInPool(T instance) {
        for (int i = 0; i < size; i++) {
            if (items[i] == instance) {
                return true;
            }
        }
        return false;
    }
}
