// Stand-in for Google datatransport internals (transport-runtime; the served jar has these only under real names and private members) under the obfuscated name the app code uses: EventStoreConfig: the store's size limit (b) and load batch size (c()); a is the default.
package uf;

public final class e_2 {
    public static final e_2 a = new e_2(10L * 1024 * 1024, 200);

    /** maximum storage size, in bytes */
    public final long b;
    private final int loadBatchSize;

    public e_2(long maxStorageSizeInBytes, int loadBatchSize) {
        this.b = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
    }

    /** loadBatchSize */
    public int c() {
        return loadBatchSize;
    }
}
