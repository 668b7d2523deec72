/*
 * Builds the Bundle for a SavedStateStore in three steps: write back each mutable holder's current
 * value, store each provider's own saved Bundle under its key, then turn all values into key/value
 * pairs in insertion order.
 */
package app.ui;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;

import kotlin.Pair;

public final class StateSaver implements StateProvider {
    public final SavedStateStore store;

    public StateSaver(SavedStateStore store) {
        this.store = store;
    }

    @Override
    public Bundle saveState() {
        for (Map.Entry<String, MutableStateValue<Object>> entry : MapFunctions.toMutableMap(store.mutableStates).entrySet()) {
            String key = entry.getKey();
            MutableStateValue<Object> state = entry.getValue();
            store.setState(key, state.getValue());
        }
        // Providers run second, so a provider's bundle replaces a mutable value stored under the
        // same key.
        for (Map.Entry<String, StateProvider> entry : MapFunctions.toMutableMap(store.providers).entrySet()) {
            String key = entry.getKey();
            StateProvider provider = entry.getValue();
            store.setState(key, provider.saveState());
        }
        Map<String, Object> values = store.values;
        Pair<String, Object>[] pairs;
        // An empty store gives a zero-length array and therefore an empty Bundle.
        if (values.isEmpty()) {
            pairs = new Pair[0];
        } else {
            Pair<String, Object>[] pairArray = new Pair[values.size()];
            int index = 0;
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                pairArray[index++] = new Pair<>(entry.getKey(), entry.getValue());
            }
            pairs = pairArray;
        }
        return BundleFactory.bundleOf(Arrays.copyOf(pairs, pairs.length));
    }
}
