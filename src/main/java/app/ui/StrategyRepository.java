/*
 * Registry that pairs each Strategy with the StrategyHandler that applies it, with lookup by track
 * key or by scene. It also holds feature sources and their listener groups, keyed by KeyValuePair4
 * and returned as triples by snapshot.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.strategy.Strategy;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public interface StrategyRepository {

    Iterator<Pair<Strategy, StrategyHandler>> iterator();

    /**
     * Looks up a single pair by track key, while findAll returns every pair for a scene.
     */
    Pair<Strategy, StrategyHandler> find(String trackKey);

    List<Pair<Strategy, StrategyHandler>> findAll(String scene);

    FeatureSource<Object> findDecision(String key);

    void register(Strategy strategy, StrategyHandler handler);

    <T> void addListeners(KeyValuePair4<T> key, List<? extends FeatureListener<T>> listeners, FeatureSource<T> source);

    void remove(List<String> keys);

    Collection<ValueTriple<KeyValuePair4<Object>, List<FeatureListener<Object>>, FeatureSource<Object>>> snapshot();

    void release();

    void prepare();
}
