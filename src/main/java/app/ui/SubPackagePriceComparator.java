/*
 * Orders package summaries by their USD price in micros, with compareLongs comparing the two
 * values. A null summary, or one with no price info, is treated as Long.MAX_VALUE.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SubPackagePriceInfo;
import com.bytedance.android.livesdk.chatroom.api.SubPackageSummary;

import java.util.Comparator;

public final class SubPackagePriceComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        long j;
        // The second price starts at Long.MAX_VALUE and keeps it unless a price is found.
        long j2 = Long.MAX_VALUE;
        SubPackagePriceInfo priceInfo;
        SubPackageSummary summary = (SubPackageSummary) t;
        // For example, a priced summary holding 4990000 compares against Long.MAX_VALUE when the
        // other side has no price info. Under ascending long order, unpriced entries therefore
        // sort after all priced ones.
        if (summary == null || (priceInfo = summary.priceInfo) == null) {
            j = Long.MAX_VALUE;
        } else {
            j = priceInfo.usdPriceAmountMicros;
        }
        Long valueOf = Long.valueOf(j);
        SubPackageSummary summary2 = (SubPackageSummary) t2;
        if (summary2 != null) {
            SubPackagePriceInfo priceInfo2 = summary2.priceInfo;
            if (priceInfo2 != null) {
                j2 = priceInfo2.usdPriceAmountMicros;
            }
        }
        return CompareUtils.compareLongs(valueOf, Long.valueOf(j2));
    }
}
