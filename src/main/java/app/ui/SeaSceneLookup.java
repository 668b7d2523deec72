/*
 * Maps an integer to the SceneRequest with that value by linear scan, returning the first match,
 * or INVALID when num is null or nothing matches.
 */
package app.ui;

public final class SeaSceneLookup {
    public static SceneRequest fromValue(Integer num) {
        SceneRequest match = null;
        for (SceneRequest candidate : SceneRequest.values()) {
            int value = candidate.getValue();
            if (num != null && value == num.intValue()) {
                match = candidate;
                break;
            }
        }
        return match == null ? SceneRequest.INVALID : match;
    }
}
