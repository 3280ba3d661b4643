package preferences;

/**
 * The water intake reminder preferences kept in the PreferencesStore (status, time range); the
 * reminder notification chain holds it.
 */
public final class WaterIntakePreferencesRepository {
    public final PreferencesStore preferences;

    public WaterIntakePreferencesRepository(PreferencesStore preferences) {
        this.preferences = preferences;
    }
}
