/*
 * Static holder for story anchors and an id lookup map. Both come from lazy values built from
 * ArrayLookup entries, and the anchors are forced during class initialization.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.experiment.StoryAnchor;

import java.util.HashMap;

public final class StoryAnchorHolder {
    public static final StoryAnchor[] anchors;
    public static final DeferredValue2 anchorsLazy;
    public static final DeferredValue2 anchorIdsLazy;

    public static boolean containsAnchorId(int anchorId) {
        // Boxes the int to an Integer for the lookup, so a match requires the map's keys to be
        // Integers.
        return ((HashMap) anchorIdsLazy.getValue()).containsKey(anchorId);
    }

    static {
        anchorsLazy = LazyFactory2.lazy(ArrayLookup.getItem(283));
        // Forces the lazy value while the class initializes, so the first use of the class
        // resolves the anchors.
        anchors = (StoryAnchor[]) anchorsLazy.getValue();
        anchorIdsLazy = LazyFactory2.lazy(ArrayLookup.getItem(284));
    }
}
