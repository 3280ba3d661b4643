/*
 * Runs one of two repository jobs as a Callable, chosen by kind. One turns a file name in the
 * app's external cache into a shareable content Uri; the other flags a physical activity log for
 * sync and saves it. The owner and argument are cast to the types that kind expects.
 */
package app.service;

import android.content.Context;

import androidx.core.content.FileProvider;

import app.physicalactivity.data.ActivityLogRepositoryImpl;

import activitylog.PhysicalActivityLog;

import java.io.File;
import java.util.concurrent.Callable;

public final class FileShareTask implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public FileShareTask(Object owner, Object argument, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    public Object call()
    {
        switch (kind)
        {
            case 0:
            {
                PatientRepository patientRepository = (PatientRepository) owner;
                String fileName = (String) argument;
                Context context = patientRepository.context;
                File file = new File(context.getExternalCacheDir(), fileName);
                // The file must sit under a path the provider declares for this authority, or
                // getUriForFile throws IllegalArgumentException.
                return FileProvider.getUriForFile(context, "co.torravel.ikarian.image_provider", file);
            }
            default:
            {
                ActivityLogRepositoryImpl activityLogRepositoryImpl = (ActivityLogRepositoryImpl) owner;
                PhysicalActivityLog activityLog = (PhysicalActivityLog) argument;
                activityLog.pendingSync = true;
                // Wraps the single log in an array because updateInTx writes any number of
                // entities in one transaction. The same object, now modified, is returned.
                activityLogRepositoryImpl.logDao.updateInTx(new PhysicalActivityLog[]{activityLog});
                return activityLog;
            }
        }
    }
}
