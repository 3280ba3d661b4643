package imageloader;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.mikepenz.materialdrawer.util.AbstractDrawerImageLoader;

/**
 * Image loader of the navigation drawer's profile images: the drawer's set() calls load(), which
 * subclasses implement with their image library.
 */
public abstract class BaseImageLoader extends AbstractDrawerImageLoader {

    @Override
    public void set(ImageView imageView, Uri uri, Drawable placeholder, String tag) {
        load(imageView, uri, placeholder);
    }

    @Override
    public void set(ImageView imageView, Uri uri, Drawable placeholder) {
        load(imageView, uri, placeholder);
    }

    /** Shows the image at uri in imageView, with placeholder until it is loaded. */
    public abstract void load(ImageView imageView, Uri uri, Drawable placeholder);
}
