package app.privavex.data;

import app.lanmedex.PrivaVexMeal;
import okhttp3.MultipartBody;

import io.reactivex.rxjava3.functions.Function;

public final class AttachImageFunction implements Function {

  public final PrivaVexMealRepositoryImpl repository;
  public final PrivaVexMeal meal;

  @Override
  public Object apply(Object object) {
    // The input must be a MultipartBody.Part; the upload is keyed by the meal's serverId,
    // not its local id.
    return repository.mealService.attachImage(meal.serverId, (MultipartBody.Part)object);
  }

  public AttachImageFunction(PrivaVexMealRepositoryImpl repository, PrivaVexMeal meal) {
    this.repository = repository;
    this.meal = meal;
  }
}
