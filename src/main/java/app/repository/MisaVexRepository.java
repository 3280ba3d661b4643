/*
 * Contract for two Observable sources of MisaVexEntity lists: one keyed by a long id, one that
 * takes no arguments.
 */
package app.repository;

import app.misavex.MisaVexEntity;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public interface MisaVexRepository {
    Observable<List<MisaVexEntity>> fetchForbiddenFoods(long id);

    Observable<List<MisaVexEntity>> fetchMisaVexSuggestions();
}
