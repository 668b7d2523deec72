/*
 * Orders SEI regions by their position field via CompareUtils, casting both raw arguments to
 * SeiRegion.
 */
package app.ui;

import com.bytedance.android.livesdk.sei.SeiRegion;

import java.util.Comparator;

public final class SeiRegionComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return CompareUtils.compare(((SeiRegion) obj).position, ((SeiRegion) obj2).position);
    }
}
