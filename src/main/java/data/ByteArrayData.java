package data;

import java.util.Objects;

import resource.Resource;

/**
 * Wraps a byte array as a resource; its length is the reported size.
 */
public final class ByteArrayData implements Resource<byte[]> {
    @Override
    public int getLength() {
        return this.data.length;
    }

    @Override
    public Class<byte[]> getDataClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        // Returns the same array, not a copy.
        return this.data;
    }

    @Override
    public void cleanup() {
    }

    public final byte[] data;

    public ByteArrayData(byte[] data) {
        super();
        // A null array is rejected here, so getLength never sees null.
        Objects.requireNonNull(data, "Argument must not be null");
        this.data = data;
    }
}
