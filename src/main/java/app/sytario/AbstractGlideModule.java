/*
 * Gives subclasses a registration and options module whose applyOptions is final and empty, so it
 * cannot be overridden.
 */
package app.sytario;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class AbstractGlideModule extends RegistrationModuleBase
        implements OptionsModule {

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
    }
}
