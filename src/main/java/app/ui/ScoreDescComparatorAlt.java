/*
 * Orders PlayBoundary values by score, highest first, by the same rules as ScoreDescComparator.
 */
package app.ui;

import java.util.Comparator;

public final class ScoreDescComparatorAlt implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        PlayBoundary playBoundary = (PlayBoundary) obj;
        PlayBoundary playBoundary2 = (PlayBoundary) obj2;
        // Each score must hold a non-null Float, or the cast or unboxing throws.
        float floatValue = ((Float)playBoundary.score).floatValue();
        float floatValue2 = ((Float)playBoundary2.score).floatValue();
        if (floatValue2 > floatValue) {
            return 1;
        }
        // Equal scores, or any NaN score, fail both tests and return 0.
        return floatValue > floatValue2 ? -1 : 0;
    }
}
