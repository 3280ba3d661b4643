/*
 * Reads resources by id or by name and returns null instead of throwing on failure.
 * readRawResource copies a raw resource into memory in chunks and decodes it as UTF-8.
 * getStringByName looks up a string by its resource name in the app's package.
 */
package utility;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class ResourceUtils {

    public static String readRawResource(Context context, int resourceId) {

        /**
         * Reads a string from the R.raw file with specified resourceId
         */

        final Resources resources = context.getResources();

        InputStream inputStream;
        try {
            inputStream = resources.openRawResource(resourceId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            // A missing id is logged and gives null.
            return null;
        }
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        int i = 0;
        try {
            // A zero-length buffer would make read() return 0 forever
            final byte[] bArr = new byte[Math.max(inputStream.available(), 1)];
            while ((i = inputStream.read(bArr)) != -1) {
                // Only the i bytes just read are written, since the last chunk may fill only part
                // of the buffer.
                byteArrayOutputStream.write(bArr, 0, i);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                inputStream.close();
                // Closing a ByteArrayOutputStream has no effect, so its bytes can still be read
                // below.
                byteArrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // Decoding only after the whole copy keeps a multi-byte UTF-8 character whole even
            // when a chunk boundary splits it.
            return byteArrayOutputStream.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getStringByName(String name, Context context) {

        /**
         * return resource string using the resource name
         */
        final String packageName = context.getPackageName();
        final Resources resources = context.getResources();
        // getIdentifier returns 0 when no string of that name exists, and that becomes null here
        // rather than a NotFoundException.
        final int resId = resources.getIdentifier(name, "string", packageName);
        return (resId == 0) ?
            null :
            resources.getString(resId);
    }

    public static String getString(String name, Context context) {
        return getStringByName(name, context);
    }
}
