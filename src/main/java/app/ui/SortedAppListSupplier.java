/*
 * Supplies the detect app list from the shared app config, or an empty list when the config has
 * none, as a new ArrayList sorted with AppInfoIndexComparator.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.task.detect.AppAdsDetectAppConfig;
import com.ss.android.ugc.aweme.ad.feed.task.detect.AppInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SortedAppListSupplier extends LambdaBase implements Function0 {
    public SortedAppListSupplier() {
        super(0);
    }

    @Override public Object invoke() {
        List<AppInfo> source = ((AppAdsDetectAppConfig) AppAdsDetectSettings.appConfigLazy.getValue())._appList;
        List copyOf = source != null ? ListUtils17.toList(source) : EmptyList2.INSTANCE;
        // Sorting this new ArrayList leaves the config's own list untouched, and lists with zero
        // or one entry skip the sort.
        ArrayList arrayList = new ArrayList(copyOf);
        if (arrayList.size() > 1) {
            ListSorter2.sortWith(arrayList, new AppInfoIndexComparator());
        }
        return arrayList;
    }
}
