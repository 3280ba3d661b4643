/*
 * Shows an image in a zoomable PhotoView. onCreate displays the URL passed in through Glide right
 * away. When an attachment id is also given, it downloads that attachment, stores it as a JPEG in
 * app-private storage under the given name, and then shows the stored file in the same view.
 */
package co.torravel.nutrium.message.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import co.torravel.ikarian.R;
import co.torravel.nutrium.attachment.network.AttachmentService;
import co.torravel.nutrium.util.restclient.ServiceGenerator;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import app.patient.dashboard.UserBaseActivity;

import uk.co.senab.photoview.PhotoView;

public class PreviewImageActivity extends UserBaseActivity {

    public Long attachmentId;
    /**
     * Set only when the activity is launched with an attachment id; the callback uses it as the
     * file name.
     */
    public String attachmentName;

    public final void showImage(String url) {
        PhotoView imageView = (PhotoView) findViewById(R.id.activity_message_image_iv);

        // Every call loads into the same PhotoView, so the stored file replaces the image loaded
        // from the URL.
        Glide.get(PreviewImageActivity.this).getRequestManagerRetriever().get(PreviewImageActivity.this).load(url).into(imageView);
    }

    public final class AttachmentCallback implements Callback {

        @Override
        public final void success(Object o, Response response) {
            ByteArrayOutputStream stream = null;
            try {
                // decodeStream returns null for data it cannot decode, and nothing is stored or
                // shown then.
                Bitmap b = BitmapFactory.decodeStream(((Response) o).getBody().in());
                if (b == null) {
                    return;
                }

                stream = new ByteArrayOutputStream();

                // Re-encodes the image as JPEG at quality 100 whatever its source format, so any
                // transparency is lost.
                b.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                try {
                    // MODE_PRIVATE overwrites any existing file with the same name.
                    FileOutputStream fc = openFileOutput(attachmentName, MODE_PRIVATE);
                    try {
                        fc.write(stream.toByteArray());
                    } finally {
                        fc.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // This path is shown only when the write above succeeded.
                File file = new File(getFilesDir(), attachmentName);
                showImage(file.getPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void failure(RetrofitError retrofitError) {
            retrofitError.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_image);

        Bundle args = getIntent().getExtras();

        // A missing URL extra passes null to showImage.
        showImage(args.getString("preview_image_activity.extra.image_url", null));

        if (args.containsKey("preview_image_activity.extra.attachment_id")) {
            attachmentId = args.getLong("preview_image_activity.extra.attachment_id");
            attachmentName = args.getString("preview_image_activity.extra.attachment_name");

            AttachmentService attachmentService = ServiceGenerator.createService(AttachmentService.class, this);
            // The result comes back through AttachmentCallback; on failure the URL image stays and
            // the error is only logged.
            attachmentService.syncGetAttachment(attachmentId, new PreviewImageActivity.AttachmentCallback());
        }
    }
}
