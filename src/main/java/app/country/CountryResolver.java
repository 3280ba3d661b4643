/*
 * Resolves Spain and Portugal only, by fixed ids and ISO codes, and builds dial codes and names by
 * chaining the id and code lookups; any other code throws CountryCodeException and any other id
 * throws CountryIdException.
 */
package app.country;

import co.torravel.nutrium.country.manager.error.CountryCodeException;
import co.torravel.nutrium.country.manager.error.CountryIdException;

import java.util.Locale;

public final class CountryResolver implements CountryLookup {

    @Override
    public final long idFromCode(String iso2) {
        // Upper-cases with the default locale, so "pt" and "PT" both give 183; a null code throws
        // a NullPointerException.
        switch (iso2.toUpperCase()) {
            case "ES": return 69L;
            case "PT": return 183L;
            default:   throw new CountryCodeException();
        }
    }

    @Override
    public final String nameFromId(long countryId) {
        return nameFromCode(codeFromId(countryId));
    }

    @Override
    public final String dialCodeFromCode(String iso2) {
        return dialCodeFromId(idFromCode(iso2));
    }

    @Override
    public final String dialCodeFromId(long countryId) {
        // The cast keeps only the low 32 bits of the id before the switch matches it.
        switch ((int) countryId) {
            case 69:  return "+34";
            case 183: return "+351";
            default:  throw new CountryIdException();
        }
    }

    @Override
    public final String codeFromId(long countryId) {
        switch ((int) countryId) {
            case 69:  return "ES";
            case 183: return "PT";
            default:  throw new CountryIdException();
        }
    }

    @Override
    public final String nameFromCode(String iso2) {
        // The name is the display country in the default locale, for example Portugal for PT in
        // English; a null code gives null.
        return iso2 != null
                ? new Locale("", iso2).getDisplayCountry()
                : null;
    }
}
