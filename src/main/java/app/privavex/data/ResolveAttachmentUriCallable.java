/*
 * Turns a meal's stored attachment path into a file Uri. When the file no longer exists, it clears
 * the path and isSynced and saves the meal so the change persists.
 */
package app.privavex.data;

import android.net.Uri;

import app.lanmedex.PrivaVexMeal;
import logging.Logger;

import java.io.File;
import java.util.concurrent.Callable;

public final class ResolveAttachmentUriCallable implements Callable {

  public final PrivaVexMealRepositoryImpl repository;
  public final PrivaVexMeal meal;

  @Override
  public Object call() {
    // conversationId holds the file path and must be non-null, since new File(null) throws
    // NullPointerException.
    File file = new File(meal.conversationId);
    Uri uri;
    if (file.exists()) {
      uri = Uri.fromFile(file);
    } else {
      // The stored file is gone: drop the path and mark the meal for saving again.
      Logger.getInstance().recordException(new Throwable("PrivaVexMeal attachment not found"));
      meal.conversationId = null;
      meal.isSynced = false;
      repository.mealDao.upsert(meal);
      uri = null;
    }
    // Returns null when the file was missing, so callers must handle a null Uri.
    return uri;
  }

  public ResolveAttachmentUriCallable(PrivaVexMealRepositoryImpl repository, PrivaVexMeal meal) {
    this.repository = repository;
    this.meal = meal;
  }
}
