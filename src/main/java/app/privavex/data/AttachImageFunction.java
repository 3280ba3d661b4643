package app.privavex.data;

import app.lanmedex.PrivaVexMeal;
import io.request.MultipartPayload;

import io.reactivex.rxjava3.functions.Function;

public final class AttachImageFunction implements Function {

  public final PrivaVexMealRepositoryImpl repository;
  public final PrivaVexMeal meal;

  @Override
  public Object apply(Object object) {
    // The input must be a MultipartPayload.FilePart; the upload is keyed by the meal's serverId,
    // not its local id.
    return repository.mealService.attachImage(meal.serverId, (MultipartPayload.FilePart)object);
  }

  public AttachImageFunction(PrivaVexMealRepositoryImpl repository, PrivaVexMeal meal) {
    this.repository = repository;
    this.meal = meal;
  }
}
