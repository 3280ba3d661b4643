/*
 * Runs one of two jobs as a Callable, chosen by kind. One decodes an image from a content Uri into
 * a Bitmap scaled toward MAX_IMAGE_SIZE; the other saves a water intake log for later sync. Stream
 * failures surface as the IOException that call declares.
 */
package app.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import app.waterintake.WaterIntakeLogRepositoryImpl;

import entity.WaterIntakeLogEntity;

import utility.BitmapUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

public final class ImageDecodeTask implements Callable {
    public final Object owner;
    public final Object argument;
    public final int kind;

    public ImageDecodeTask(Object owner, Object argument, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    public Object call()
            throws IOException {
        switch (kind) {
            case 0:
            {
                PatientRepository repository = (PatientRepository) owner;
                Uri uri = (Uri) argument;
                InputStream inputStream = repository.contentResolver.openInputStream(uri);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Calculate image aspect ratio before loading it to save memory
                options.inJustDecodeBounds = true;
                // With inJustDecodeBounds set, no bitmap is allocated and only outWidth and
                // outHeight are filled, so the stream has to be reopened below for the real
                // decode.
                BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();
                int imageWidth = options.outWidth;
                int imageHeight = options.outHeight;
                // Example: a 4000×3000 photo gives 1.333, so the requested height below is
                // MAX_IMAGE_SIZE divided by 1.333, which is three quarters of the width target.
                float aspectRatio = (float) imageWidth / (float) imageHeight;
                // Width is targeted at MAX_IMAGE_SIZE and height follows from the aspect ratio, so
                // portrait and landscape images keep their shape.
                options.inSampleSize = BitmapUtils.calculateInSampleSize(options, PatientRepository.MAX_IMAGE_SIZE, (int) ((float) PatientRepository.MAX_IMAGE_SIZE / aspectRatio));
                // Decode image and scale according to aspect ratio
                options.inJustDecodeBounds = false;
                // The bounds pass consumed the first stream, so a fresh one is opened.
                inputStream = repository.contentResolver.openInputStream(uri);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();
                return bitmap;
            }
            default:
            {
                WaterIntakeLogRepositoryImpl repository = (WaterIntakeLogRepositoryImpl) owner;
                WaterIntakeLogEntity entity = (WaterIntakeLogEntity) argument;
                // Every save clears isSync, whether it inserts or updates.
                entity.isSync = false;
                // A log with a remoteId is updated in place and has isDeleted cleared; a log
                // without one is inserted as a new row.
                if (entity.remoteId != null) {
                    entity.isDeleted = false;
                    repository.dao.updateInTx(new WaterIntakeLogEntity[]{entity});
                } else {
                    repository.dao.insertInTx(new WaterIntakeLogEntity[]{entity});
                }
                return entity;
            }
        }
    }
}
