package countrycheck;

import app.country.CountryLookup;

import java.util.Arrays;
import java.util.List;

/**
 * Checks whether an id belongs to one of the supported countries
 */
public final class CountryChecker {

    /**
     * Codes of the supported countries
     */
    public static final List<String> SUPPORTED_COUNTRIES = Arrays.asList("PT", "ES");

    /**
     * Checks whether the given id matches one of the supported countries
     * @param countryLookup Maps country codes to ids
     * @param countryId The id to match
     * @return Boolean indicating a match
     */
    public static boolean hasCountryMatch(CountryLookup countryLookup, long countryId) {
        // Maps each supported code to its id and returns true on the first id equal to countryId,
        // or false if none matches.
        return SUPPORTED_COUNTRIES.stream()
                .map(countryLookup::idFromCode)
                .anyMatch(new MatchesIdPredicate(countryId));
    }
}
