/*
 * Runs one of two deferred jobs, chosen by kind, after casting the untyped owner and argument to
 * the types that job needs. Kind 0 reports whether fitness access is usable. On API 29 and later
 * it first requires the activity recognition runtime permission and then uses the auth manager's
 * scope check. Any other kind marks a water intake log as unsynced, inserts it in a transaction
 * through the repository's DAO and returns that same entity.
 */
package app.auth;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.waterintake.WaterIntakeLogRepositoryImpl;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import entity.WaterIntakeLogEntity;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class FitnessPermissionCallable implements Callable<Object> {
    public final int kind;
    public final Object owner;
    public final Object arg;

    /**
     * The owner and arg must match kind. Kind 0 expects a GoogleFitAuthManager and a Context, and
     * any other kind expects a WaterIntakeLogRepositoryImpl and a WaterIntakeLogEntity; otherwise
     * call() fails with ClassCastException.
     */
    public FitnessPermissionCallable(Object owner, Object arg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        boolean allowed = true;
        // kind 0 checks the fitness permissions, any other kind stores a water intake log
        switch (kind) {
            case 0:
                GoogleFitAuthManager googleFitAuthManager = (GoogleFitAuthManager) this.owner;
                Context context = (Context) this.arg;
                Intrinsics.checkNotNullParameter(googleFitAuthManager, "this$0");
                Intrinsics.checkNotNullParameter(context, "$appContext");
                int sdkInt = Build.VERSION.SDK_INT;
                boolean granted = false;
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    if (ContextCompat.checkSelfPermission(context, "android.permission.ACTIVITY_RECOGNITION") == PackageManager.PERMISSION_GRANTED) {
                        granted = true;
                    }
                }
                // Activity recognition is a runtime permission only from API 29 on
                if (!granted && sdkInt >= Build.VERSION_CODES.Q) {
                    allowed = false;
                }
                // Example: on API 28, granted stays false but allowed stays true, so hasAllScopes
                // alone decides. On API 30 without the permission, FALSE is returned and scopes
                // are never checked.
                if (!allowed) {
                    return Boolean.FALSE;
                }
                return Boolean.valueOf(googleFitAuthManager.hasAllScopes(context));
            default:
                WaterIntakeLogRepositoryImpl waterIntakeLogRepositoryImpl = (WaterIntakeLogRepositoryImpl) this.owner;
                WaterIntakeLogEntity waterIntakeLogEntity = (WaterIntakeLogEntity) this.arg;
                Objects.requireNonNull(waterIntakeLogRepositoryImpl);
                // The stored row always starts with isSync false, whatever value the caller set.
                waterIntakeLogEntity.isSync = false;
                waterIntakeLogRepositoryImpl.dao.insertInTx(new WaterIntakeLogEntity[]{waterIntakeLogEntity});
                return waterIntakeLogEntity;
        }
    }
}
