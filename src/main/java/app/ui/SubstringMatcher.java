/*
 * Scores a name 1.0, with the range of the search text inside it, when a0.LJJIL reports a
 * position; otherwise it gives 0.0 and no ranges. It describes itself as a map tagged "substring".
 */
package app.ui;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.text.a0;

public final class SubstringMatcher implements OrganizationDataSource {
    
    public final Map<String, Object> eventTracking;
    
    @Override
    public Map<String, Object> getEventTracking() {
        return eventTracking;
    }
    
    public SubstringMatcher(Map<String, ?> eventTracking) {
        this.eventTracking = (Map<String, Object>) eventTracking;
    }
    
    @Override
    public MatcherResult fetchOrganizations(String searchText, String orgName) {
        // An empty string on either side never matches, and a null argument throws.
        if (searchText.length() == 0 || orgName.length() == 0) {
            return new MatcherResult(0.0, EmptyListSingleton.INSTANCE);
        }
        
        // The returned int is taken as the start of searchText in orgName, with -1 meaning no hit.
        int startIndex = a0.LJJIL(orgName, searchText, 0, true, 2);
        if (startIndex != -1) {
            // The range is inclusive, so the end is length minus one: an index of 2 with "abc"
            // gives 2..4.
            IntRange range = new IntRange(startIndex, startIndex + searchText.length() - 1);
            return new MatcherResult(1.0, Collections.singletonList(range));
        }
        
        return new MatcherResult(0.0, EmptyListSingleton.INSTANCE);
    }
    
    @Override
    public String toString() {
        return "substring";
    }
    
    @Override
    public Map<String, Object> toMap() {
        // The matcher_type value equals what toString returns, and event_tracking is added only
        // when non-null.
        Map<String, Object> result = MapUtilsKt.mutableMapOf(new Pair<>("matcher_type", "substring"));
        if (eventTracking != null) {
            result.put("event_tracking", eventTracking);
        }
        return result;
    }
}
