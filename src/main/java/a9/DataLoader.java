package a9;

/**
 * Loads data from one source once the sources it depends on are ready (adapters2.CallbackAdapter
 * kind 3 calls source.load() with the list of ready sources).
 */
public final class DataLoader {
    /** Something that loads its data on request. */
    public interface Source {
        Object load();
    }

    public final Source source;

    public DataLoader(Source source) {
        this.source = source;
    }
}
