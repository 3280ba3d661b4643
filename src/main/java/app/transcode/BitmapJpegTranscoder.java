/*
 * Encodes a Glide bitmap resource into an in-memory JPEG byte array at fixed quality 100 and
 * releases the source resource.
 */
package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
 * An {@link Transcoder} that converts {@link Bitmap}s to byte arrays of JPEG data.
 */
public final class BitmapJpegTranscoder implements Transcoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        final Bitmap toEncode = toTranscode.get();
        final ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The whole bitmap is compressed into memory, so output size grows with bitmap dimensions.
        toEncode.compress(compressFormat, quality, os);
        // Recycling must follow compress, since the bitmap is no longer usable once its resource
        // is released.
        toTranscode.recycle();
        return new com.bumptech.glide.load.resource.bytes.BytesResource(os.toByteArray());
    }
}
