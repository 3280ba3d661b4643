package app.sytario;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Legacy hook for adding components to Glide's registry.
 */
@Deprecated
public interface RegistrationModule {

    /**
     * Registers components in the given {@link Registry}.
     */
    void registerComponents(Context context, Glide glide, Registry registry);
}
