package modules;

import android.content.Context;

/**
 * Formats the dashboard's product prescription (LanbeRo) card: its title names the number of
 * products (app.notifications.SwitchingCallback kind 4 reads context for the string).
 */
public final class LanbeRoCardMapper {
    public final Context context;

    public LanbeRoCardMapper(Context context) {
        this.context = context;
    }
}
