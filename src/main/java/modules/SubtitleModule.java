package modules;

import android.content.Context;

/** Where the professional review (TeldeTec) card of the patient dashboard reads its subtitle from. */
public final class SubtitleModule {
    public final Context context;

    public SubtitleModule(Context context) {
        this.context = context;
    }
}
