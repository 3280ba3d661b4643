package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.android.AndroidInjection;

/**
 * BroadcastReceiver base whose onReceive first injects the receiver through the application's
 * injector, as dagger's DaggerBroadcastReceiver does; subclasses call super.onReceive before
 * using their injected fields.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.inject(this, context);
    }
}
