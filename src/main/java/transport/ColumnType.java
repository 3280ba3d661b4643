package transport;

/**
 * The encoding of the payloads the event store keeps in its event rows (readable name of the
 * datatransport Encoding, jf.b_2 in the stand-ins): the rows are read back with the decoder of
 * this name.
 */
public final class ColumnType {
    public final String name;

    public ColumnType(String name) {
        this.name = name;
    }

    /** The same encoding under its datatransport stand-in name. */
    public jf.b_2 toEncoding() {
        return jf.b_2.of(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColumnType && name.equals(((ColumnType) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "ColumnType{name=\"" + name + "\"}";
    }
}
