/*
 * BiFunction that passes a fixed StreamIndex, a String key and a Set to the engine wrapper's
 * removeRoomPublisher helper and returns that same set. Used as a Map.compute remapper, it keeps
 * the set under its key, and a null set comes back as null.
 */
package app.ui;

import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.lyraxwrapper.LyraxEngineWrapper;

import java.util.Set;
import java.util.function.BiFunction;

public final class StreamIndexMerger implements BiFunction {
    public final StreamIndex streamIndex;

    public StreamIndexMerger(StreamIndex streamIndex) { this.streamIndex = streamIndex; }

    @Override public Object apply(Object first, Object second) {
        // Raw types mean that wrong argument types fail only here, with a ClassCastException.
        String key = (String) first;
        Set set = (Set) second;
        LyraxEngineWrapper._lambda$removeRoomPublisher$1(streamIndex, key, set);
        return set;
    }
}
