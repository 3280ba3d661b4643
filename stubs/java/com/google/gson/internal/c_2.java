// Stand-in for com.google.gson.internal.c_2, a shrinker-merged helper class whose first-commit source (src/main/java/com/google/gson/internal/c_2.java) can't be built (it joins ~70 internals of Compose, kotlinx.coroutines, BouncyCastle ASN.1, exif ...): the members its callers use. That file stays out of the build.
package com.google.gson.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;
import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;
import io.reactivex.rxjava3.core.Single;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class c_2 {
    private c_2() {
    }

    /** A worker's work with its outcome logged. */
    public static <T> Single<T> x(Single<T> work) {
        return work.doOnSuccess(result -> Log.d("Worker", "work finished: " + result));
    }

    /** The image types a message attachment may have. */
    public static List<String> u() {
        List<String> list = new ArrayList<>();
        list.add("image/*");
        list.add("image/gif");
        list.add("image/jpeg");
        list.add("image/png");
        return list;
    }

    /** PagingData.map: every item of the paging data through transform. */
    public static <T, R> PagingData<R> w(PagingData<T> data, Function1<? super T, ? extends R> transform) {
        return PagingDataTransforms.map(data, Runnable::run, transform);
    }

    /**
     * PagingData.mapAsync (paging-rxjava3) for a per-row transform that answers a Single (the water
     * intake rows, app.waterintake.coroutine.WaterIntakeMapper): each row's Single is awaited on an
     * io thread.
     */
    public static PagingData<Object> w(PagingData<Object> data, lambda.EntryMapFunction transform) {
        return PagingDataTransforms.map(data, io.reactivex.rxjava3.schedulers.Schedulers.io()::scheduleDirect,
                item -> Single.wrap((io.reactivex.rxjava3.core.SingleSource<Object>) transform.invoke(item)).blockingGet());
    }

    /** Copies the EXIF orientation of the source image onto the output file. */
    public static void l(ContentResolver contentResolver, Uri imageUri, File outputFile) throws IOException {
        try (InputStream in = contentResolver.openInputStream(imageUri)) {
            if (in == null) {
                return;
            }
            String orientation = new ExifInterface(in).getAttribute(ExifInterface.TAG_ORIENTATION);
            if (orientation != null) {
                ExifInterface out = new ExifInterface(outputFile.getAbsolutePath());
                out.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
                out.saveAttributes();
            }
        }
    }

    /** l with the context's content resolver. */
    public static void l(Context context, Uri imageUri, File outputFile) throws IOException {
        l(context.getContentResolver(), imageUri, outputFile);
    }
}
