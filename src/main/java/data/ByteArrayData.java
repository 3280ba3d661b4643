/*
 * Glide Resource that wraps a byte array, which must not be null. It reports the array's length as
 * its size and returns the same array on each get. recycle releases nothing, so the array stays
 * usable afterwards.
 */
package data;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public final class ByteArrayData implements Resource<byte[]> {
    @Override
    public int getSize() {
        return this.data.length;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return this.data;
    }

    @Override
    public void recycle() {
    }

    public final byte[] data;

    public ByteArrayData(byte[] data) {
        super();
        Objects.requireNonNull(data, "Argument must not be null");
        this.data = data;
    }
}
