/*
 * Adapts a MessageEntity to a display row. It supplies the text to show and, for a local image
 * attachment, the file resized by ImageResizer to fit 1920 by 1080 and wrapped as a Retrofit
 * TypedFile.
 */
package app.messages;

import android.content.Context;
import android.text.TextUtils;

import entity.BaseEntity;
import base.BaseMealItem;
import app.images.ImageResizer;
import app.ui.handlers.Row;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;

import java.io.File;
import java.net.URI;

import retrofit.mime.TypedFile;

public final class MessageAttachmentHandler extends BaseMealItem implements Row {
    public MessageEntity message;

    @Override
    public final void setEntity(BaseEntity baseEntity) {
        this.message = (MessageEntity) baseEntity;
    }

    public MessageAttachmentHandler(Context context, MessageEntity messageEntity) {
        super(context, messageEntity);
        // message has no field initializer, so a value set through setEntity during super(...) is
        // kept; it must already be set by this line.
        this.message.daoSession = ((Application) context.getApplicationContext()).getDaoSession();
    }

    public final String getDisplayText() {
        if (TextUtils.isEmpty(this.message.body)) {
            return this.context.getString(R.string.notification_message_file_received);
        }
        return this.message.body;
    }

    public final TypedFile getAttachmentFile() {
        TypedFile typedFile = null;
        try {
            // File(URI) accepts only file: URIs, so an http attachment URL throws here and the
            // method returns null, as it does for any other failure.
            File file = new File(new URI(this.message.attachmentUrl));
            ImageResizer imageResizer = new ImageResizer(this.context);
            imageResizer.maxWidth = 1920.0f;
            imageResizer.maxHeight = 1080.0f;
            File resize = imageResizer.resize(file);
            typedFile = new TypedFile(this.message.attachmentContentType, resize);
        } catch (Exception unused) {
        }
        return typedFile;
    }
}
