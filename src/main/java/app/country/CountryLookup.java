package app.country;

/**
 * Central resolver for country data.
 *
 * Accepts either numeric IDs or ISO alpha-2 country codes interchangeably,
 * throwing typed exceptions ({@link co.torravel.nutrium.country.manager.error.CountryIdException}
 * /{@link co.torravel.nutrium.country.manager.error.CountryCodeException}) for unknown values.
 */
public interface CountryLookup {

    /**
     * Implementations either return a value or throw for an unknown input; no method here signals
     * a miss with null except name lookups on null codes.
     */
    String dialCodeFromCode(String iso2);

    String dialCodeFromId(long countryId);

    long idFromCode(String iso2);

    String codeFromId(long countryId);

    String nameFromId(long countryId);

    String nameFromCode(String iso2);
}
