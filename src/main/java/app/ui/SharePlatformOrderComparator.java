/*
 * Orders share platforms by the position of their platform id in a reference order list, comparing
 * the two positions with compareValues.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.SharePlatform;

import java.util.Comparator;
import java.util.List;

public final class SharePlatformOrderComparator<T> implements Comparator {
    public final List platformOrder;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        SharePlatform sharePlatform = (SharePlatform) obj;
        List list = this.platformOrder;
        // Each comparison looks up the position again, so sorting n platforms repeats list lookups
        // for every pair compared.
        Integer position = ListIndexUtils.indexOf(sharePlatform.platformId, list);
        SharePlatform sharePlatform2 = (SharePlatform) obj2;
        List list2 = this.platformOrder;
        return ComparisonUtils.compareValues(position, ListIndexUtils.indexOf(sharePlatform2.platformId, list2));
    }

    public SharePlatformOrderComparator(List list) {
        this.platformOrder = list;
    }
}
