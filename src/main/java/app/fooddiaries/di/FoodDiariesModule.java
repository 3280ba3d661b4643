package app.fooddiaries.di;

/**
 * Module of the food diaries screen's injection chain. It holds no state: the chain passes it to
 * the factory that builds the screen's PrivaVexPagerAdapter (app.di2.MeasurementServiceFactory, id 1),
 * which reads the activity from its own provider.
 */
public final class FoodDiariesModule {
}
