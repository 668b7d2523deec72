/*
 * Sorts product entries by the position of the first template in a reference list that shares both
 * their subCircle and their tplType. Each compare call scans the list once for each argument. An
 * unmatched entry, or one without template info, is given -1, and the two positions are compared
 * with AlgorithmHelper.compareValues. Elements and list items are cast without checks, so they
 * must be PGCSubscriptionProductDetailWithTemplateInfo and TemplateInfo respectively.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import webcast.api.sub.TemplateInfo;

public final class TemplateOrderComparatorAlt<T> implements Comparator<T> {
    public final List templates;

    public TemplateOrderComparatorAlt(List list) {
        this.templates = list;
    }

    @Override
    public final int compare(T a, T b) {
        PGCSubscriptionProductDetailWithTemplateInfo item1 = (PGCSubscriptionProductDetailWithTemplateInfo) a;
        Iterator it = this.templates.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            TemplateInfo templateInfo = (TemplateInfo) it.next();
            TemplateInfo infoA = item1.getTemplateInfo();
            // Both fields must match; an entry whose getTemplateInfo returns null never matches
            // and ends at -1.
            if (infoA != null && infoA.subCircle == templateInfo.subCircle) {
                infoA = item1.getTemplateInfo();
                if (infoA != null && infoA.tplType == templateInfo.tplType) {
                    break;
                }
            }
            i++;
        }
        Integer firstIndex = Integer.valueOf(i);
        PGCSubscriptionProductDetailWithTemplateInfo item2 = (PGCSubscriptionProductDetailWithTemplateInfo) b;
        Iterator it2 = templates.iterator();
        // The counter doubles as the result: it stops at the matching position, or becomes -1 when
        // the list runs out.
        int secondIndex = 0;
        while (true) {
            if (!it2.hasNext()) {
                secondIndex = -1;
                break;
            }
            TemplateInfo templateInfo2 = (TemplateInfo) it2.next();
            TemplateInfo infoA2 = item2.getTemplateInfo();
            if (infoA2 != null && infoA2.subCircle == templateInfo2.subCircle) {
                infoA2 = item2.getTemplateInfo();
                if (infoA2 != null && infoA2.tplType == templateInfo2.tplType) {
                    break;
                }
            }
            secondIndex++;
        }
        return AlgorithmHelper.compareValues(firstIndex, secondIndex);
    }
}
