package app.sytario;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Legacy hook letting a module configure Glide's builder before it is built.
 */
@Deprecated
public interface OptionsModule {

    /**
     * Applies options to the given {@link GlideBuilder}.
     */
    void applyOptions(Context context, GlideBuilder builder);
}
