/*
 * Orders product entries by where their template appears in a reference template list. For each
 * entry it scans the list for the first template with the same subCircle and tplType and uses that
 * position. An entry with no match, or with no template info, gets -1, which is lower than any
 * position. The two positions go to AlgorithmHelper.compareValues. Elements must be
 * PGCSubscriptionProductDetailWithTemplateInfo and list items TemplateInfo, or the casts throw
 * ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import webcast.api.sub.TemplateInfo;

public final class TemplateOrderComparator2<T> implements Comparator<T> {
    public final List templates;

    public TemplateOrderComparator2(List list) {
        this.templates = list;
    }

    /**
     * Each comparison rescans the reference list twice, once per entry.
     */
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
            // Example: for a list [(subCircle 1, type 1), (subCircle 12, type 1)], an entry with
            // subCircle 12 and type 1 gets index 1.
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
        int j = 0;
        int secondIndex;
        TemplateInfo templateInfo2;
        while (true) {
            if (!it2.hasNext()) {
                secondIndex = -1;
                break;
            }
            templateInfo2 = (TemplateInfo) it2.next();
            TemplateInfo infoA2 = item2.getTemplateInfo();
            if (infoA2 != null && infoA2.subCircle == templateInfo2.subCircle) {
                infoA2 = item2.getTemplateInfo();
                if (infoA2 != null && infoA2.tplType == templateInfo2.tplType) {
                    // The counter is copied out only on a match, so exhausting the list leaves
                    // secondIndex at -1.
                    secondIndex = j;
                    break;
                }
            }
            j++;
        }
        return AlgorithmHelper.compareValues(firstIndex, secondIndex);
    }
}
