/*
 * Builds a new object on every get() call, chosen by value. With 0 it wraps the DaoSession from
 * the source provider in a BelteDorRepositoryImpl, and with 1 it wraps the provided Context in a
 * ContextModule. Any other value formats a user-agent string from fixed app details plus the
 * device's SDK level, manufacturer and model. source is cast to javax.inject.Provider only in
 * cases 0 and 1, so the default case ignores it.
 */
package app.callbacks4;

import android.content.Context;
import android.os.Build;

import app.dao2.DaoSession;

import java.util.Arrays;
import java.util.Locale;

import modules.ContextModule;

import wo.m_2;

public final class SwitchProvider implements dagger.internal.Factory {
    public final Object source;
    public final int value;

    public SwitchProvider(Object source, int value) {
        this.value = value;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.value) {
            case 0:
                return new BelteDorRepositoryImpl((DaoSession) ((javax.inject.Provider) this.source).get());
            case 1:
                return new ContextModule((Context) ((javax.inject.Provider) this.source).get());
            default:
                // app name, version, package, build, SDK level, library version and device name
                Locale locale = Locale.ROOT;
                // Seven slots, filled in the order of the seven placeholders in the final format
                // string.
                Object[] args = new Object[7];
                boolean hasModel = true;
                args[0] = "ikarian";
                args[1] = "2.26.7";
                args[2] = "co.torravel.ikarian";
                args[3] = Integer.valueOf(2138);
                args[4] = Integer.valueOf(Build.VERSION.SDK_INT);
                args[5] = "4.9.3";
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                // When m_2.F0 returns false for this model and manufacturer, the manufacturer is
                // put in front, so manufacturer X with model Y gives "X Y".
                if (!m_2.F0(model, manufacturer, false)) {
                    Object[] modelArgs = {manufacturer, model};
                    model = String.format(locale, "%s %s", Arrays.copyOf(modelArgs, modelArgs.length));
                }
                // An empty model skips capitalization, since charAt(0) would throw on it.
                if (model.length() <= 0) {
                    hasModel = false;
                }
                if (hasModel) {
                    char charAt = model.charAt(0);
                    Locale defaultLocale = Locale.getDefault();
                    // Only the first character is upper-cased, and with the default locale rather
                    // than Locale.ROOT, so "phone x" becomes "Phone x".
                    String upperCase = String.valueOf(charAt).toUpperCase(defaultLocale);
                    StringBuilder sb = new StringBuilder();
                    sb.append(upperCase);
                    String substring = model.substring(1);
                    sb.append(substring);
                    model = sb.toString();
                }
                args[6] = model;
                // Example result: "ikarian/2.26.7 (co.torravel.ikarian; build:2138 Android
                // SDK:33) 4.9.3 Acme Phone". Locale.ROOT keeps the digits in ASCII.
                String userAgent = String.format(locale, "%s/%s (%s; build:%d Android SDK:%d) %s %s", Arrays.copyOf(args, args.length));
                return userAgent;
        }
    }

}
