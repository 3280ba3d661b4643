package diary;

import android.content.Context;

/**
 * The application context handed to the food diary's helpers (built by
 * app/conversation3/ProviderFactory kind 1).
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
