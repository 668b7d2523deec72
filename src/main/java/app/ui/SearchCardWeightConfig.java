/*
 * Holds a mutable map that gives FYP_EC_SEARCH_CARD's value a weight of 2.0, plus a deferred value
 * built from ArrayLookup entry 30.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class SearchCardWeightConfig {
    public static final Map<String, Double> weights = MapUtilsKt.mutableMapOf(new Pair[]{new Pair(SearchCardType.FYP_EC_SEARCH_CARD.getValue(), Double.valueOf(2.0d))});
    public static final DeferredValue2 lazyWeights;

    static {
        lazyWeights = LazyFactory2.lazy(ArrayLookup.getArrayEntry(30));
    }
}
