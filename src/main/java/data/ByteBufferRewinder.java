/*
 * Glide data rewinder for ByteBuffer sources. The Factory wraps a buffer, and each rewindAndGet
 * sets its position back to 0 so that a decoder can read the same buffer again from the start.
 * Only the position is reset, not the limit, and cleanup has nothing to release.
 */
package data;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements DataRewinder {
  public ByteBufferRewinder(ByteBuffer buffer) {
    super();
    this.buffer = buffer;
  }

  @Override
  public ByteBuffer rewindAndGet() {
    this.buffer.position(0);
    return this.buffer;
  }

  @Override
  public void cleanup() {}

  public final ByteBuffer buffer;

  public static final class Factory implements DataRewinder.Factory {
    @Override
    public DataRewinder build(Object data) {
      ByteBuffer buffer = (ByteBuffer) data;
      return new ByteBufferRewinder(buffer);
    }

    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }
  }
}
