/*
 * A store of JSON records grouped by integer trace id and addressed by EventKey3 keys. query
 * applies numeric bounds and a JSONObject predicate and returns matching records along with a
 * Boolean.
 */
package app.ui;

import java.util.HashMap;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public interface TaskGraphStore {

    EventKey3 createKey(EventKey3 parent, String label);

    int getSize(int traceId);

    Set<Integer> getIds();

    boolean contains(int traceId);

    Pair<HashMap<EventKey3, JSONObject>, Boolean> query(int startFilter, long duration, int limit, long minDuration, Function1<? super JSONObject, Boolean> filter);

    void removeAll(Iterable<EventKey3> keys);

    void destroy();

}
