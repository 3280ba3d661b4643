/*
 * Callable that runs one of two jobs chosen by kind. Kind 0 reads the notifications-enabled
 * preference, which defaults to true. Any other kind writes pending user data to a user-data file.
 * That second job reads and clears the pending mark under the marked reference's lock and writes
 * outside the lock, so each marked value is claimed by at most one call.
 */
package app.providers;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import metadata.UserData;
import metadata.UserDataJson;
import metadata.UserDataStore;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.concurrent.Callable;

public final class UserDataWriteTask implements Callable {
  public UserDataWriteTask(Object obj, int i) {
    this.kind = i;
    this.source = obj;
  }

  @Override public final Object call() {
    switch (kind) {
      case 0: {
        AreNotificationsEnabledUseCase areNotificationsEnabledUseCase = (AreNotificationsEnabledUseCase) source;

        // Returns the boolean preference; kind 0 is the only path that returns a non-null result.
        return areNotificationsEnabledUseCase.preferences.getBoolean("notification_preference_notifications_enabled", Boolean.TRUE);
      }

      default: {
        UserData userData = (UserData) source;

        // Take the pending value and clear its mark so it is written only once
        String strValue;
        boolean mark;
        synchronized (userData.markedReference) {
          mark = userData.markedReference.isMarked();
          if (mark) {
            strValue = userData.markedReference.getReference();
            userData.markedReference.set(strValue, false);
          } else {
            strValue = null;
          }
        }

        // When nothing was marked, no file is touched and the call returns null.
        if (mark) {
          UserDataStore userDataStore = userData.store;
          String id = userData.userId;
          File file = userDataStore.storage.getFile(id, "user-data");
          BufferedWriter writer = null;
          try {
            // The value is serialized to JSON and written with the store's charset, replacing the
            // file's previous content. Write errors are swallowed, and the writer is closed
            // whether or not the write succeeds.
            String userDataStr = new UserDataJson(strValue).toString();
            writer =
                new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), UserDataStore.charset));
            writer.write(userDataStr);
            writer.flush();
          } catch (Exception e) {
          } finally {
            CommonUtils.closeQuietly(writer);
          }
        }
      }
    }

    return null;
  }

  public final int kind;
  public final Object source;
}
