package app.resources;

import android.content.Context;

/**
 * Hands out the context-backed resource holders (strings, drawables, widget texts) of one
 * context. Built by app/conversation3/DependencyProvider kind 2.
 */
public final class ResourceProviders {
    public final Context context;

    public ResourceProviders(Context context) {
        this.context = context;
    }

    /** The holder of the given type for this provider's context. */
    @SuppressWarnings("unchecked")
    public <T> T resolve(Class<T> type) {
        if (type == StringResources.class) {
            return (T) new StringResources(context);
        }
        if (type == DrawableResources.class) {
            return (T) new DrawableResources(context);
        }
        if (type == WidgetResources.class) {
            return (T) new WidgetResources(context);
        }
        throw new IllegalArgumentException("No resources of type " + type.getName());
    }
}
