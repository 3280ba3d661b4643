/*
 * Implements registerComponents as a final empty method, so subclasses inherit a registration step
 * that registers nothing.
 */
package app.sytario;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class RegistrationModuleBase implements RegistrationModule {

    @Override
    public final void registerComponents(
            Context context, Glide glide, Registry registry) {
    }
}
