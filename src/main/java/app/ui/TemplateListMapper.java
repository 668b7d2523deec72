/*
 * Maps a merged template list response to a list of feed items, reporting each outcome to an
 * optional callback with request time, status, a success flag and a message. Status 0 converts
 * every template, skipping those the converter returns null for, and may sort the result; any
 * other status reports failure and returns EmptyList2.INSTANCE.
 */
package app.ui;

import app.lambda.SelectorComparator;

import com.ss.android.ugc.aweme.resource.MergedTemplateListResponseWrapper;
import com.ss.android.ugc.aweme.resource.UlikeMergedTemplateStruct;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateListMapper<T, R> implements ResultMapper4 {
    public final Function1<ReportData3, Unit> callback;
    /**
     * Passed through unchanged into every report so the callback can tie it to its request.
     */
    public final long requestTime;

    public TemplateListMapper(long j, Function1 function1) {
        this.callback = function1;
        this.requestTime = j;
    }

    @Override
    public final Object apply(Object obj) {
        List list;
        MergedTemplateListResponseWrapper mergedTemplateListResponseWrapper = (MergedTemplateListResponseWrapper) obj;
        int i = mergedTemplateListResponseWrapper.status;
        if (i == 0) {
            List<UlikeMergedTemplateStruct> templateList = mergedTemplateListResponseWrapper.data.templateList;
            Collection arrayList = new ArrayList();
            for (UlikeMergedTemplateStruct ulikeMergedTemplateStruct : templateList) {
                FeedItem4 feedItem = MergedTemplateConverter.convert(ulikeMergedTemplateStruct);
                if (feedItem != null) {
                    arrayList.add(feedItem);
                }
            }
            // A second copy gives a list that the sort below can reorder in place.
            List<FeedItem4> iterable = new ArrayList(arrayList);
            list = iterable;
            Function1<ReportData3, Unit> function1 = this.callback;
            if (function1 != null) {
                // Success means at least one converted item; an empty list reports false with the
                // message template_list is empty instead of the server message.
                boolean z = !iterable.isEmpty();
                int i2 = mergedTemplateListResponseWrapper.status;
                String str = "template_list is empty";
                String str2 = iterable.isEmpty() ? str : mergedTemplateListResponseWrapper.message;
                function1.invoke(new ReportData3(this.requestTime, i2, z, str2));
            }
            // Sorting runs only when the setting read with 31744 is true and at least two items
            // exist, since zero or one item has no order to change.
            if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "template_tab_local_sort_pugc", true, false) && iterable.size() > 1) {
                ListSorter2.sort(iterable, new SelectorComparator(53));
            }
        } else {
            Function1<ReportData3, Unit> function1 = this.callback;
            if (function1 != null) {
                String str3 = mergedTemplateListResponseWrapper.message;
                // Reports the raw non-zero status; for example status 5 yields (requestTime, 5,
                // false, message).
                function1.invoke(new ReportData3(this.requestTime, i, false, str3));
            }
            list = EmptyList2.INSTANCE;
        }
        return list;
    }
}
