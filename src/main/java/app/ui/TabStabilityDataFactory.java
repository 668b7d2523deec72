/*
 * Gathers everything that influenced a tab-configuration change into one TabStabilityData
 * snapshot. It reads compat state from the compat delegate, launch flags, several values from the
 * config's trace info, enter-from and pager flags, and the current tab lists held in
 * FollowStatusManager's static fields. A missing trace-info field is replaced with null, an empty
 * map, "0" or "" rather than failing. The result is stamped with the trigger type and the current
 * time.
 */
package app.ui;

import com.google.gson.k;
import com.google.gson.n;
import com.ss.android.ugc.aweme.experiment.TabChangeInfluencingFactors;
import com.ss.android.ugc.aweme.experiment.TabConfig;
import com.ss.android.ugc.aweme.experiment.TraceInfo;
import com.ss.android.ugc.aweme.tab.stability.TabStabilityData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

public final class TabStabilityDataFactory {
    public static TabStabilityData createStabilityData(TabChangeTrigger trigger, TabConfig tabConfig, String str) {
        HomePageTabCompatDelegate homePageTabCompatDelegate = HomePageTabCompatDelegate.INSTANCE;
        // Compat info is read only when compat is enabled, otherwise it is null. The filter result
        // is read in either case.
        String str2 = homePageTabCompatDelegate.isCompatEnabled() ? homePageTabCompatDelegate.getCompatInfo() : null;
        Map<String, Map<String, Boolean>> compatFilterResult = homePageTabCompatDelegate.getFilterResult();
        boolean coldStart = ColdStartChecker.isColdStart();
        boolean newInstall = NewInstallGate.isNewInstall();
        TraceInfo traceInfo = tabConfig.traceInfo;
        TabChangeInfluencingFactors tabChangeInfluencingFactors;
        k kVar;
        // Each of these trace-info values is kept only when it is an instance of n, otherwise it
        // becomes null. A missing trace info or factors object also gives null.
        if (traceInfo != null && (tabChangeInfluencingFactors = traceInfo.tabChangeInfluencingFactors) != null) {
            kVar = tabChangeInfluencingFactors.abExpInfo;
        } else {
            kVar = null;
        }
        n nVar = kVar instanceof n ? (n) kVar : null;
        TabChangeInfluencingFactors tabChangeInfluencingFactors2;
        k kVar2;
        if (traceInfo != null && (tabChangeInfluencingFactors2 = traceInfo.tabChangeInfluencingFactors) != null) {
            kVar2 = tabChangeInfluencingFactors2.abExpVidInfo;
        } else {
            kVar2 = null;
        }
        n nVar2 = kVar2 instanceof n ? (n) kVar2 : null;
        TabChangeInfluencingFactors tabChangeInfluencingFactors3;
        k kVar3;
        if (traceInfo != null && (tabChangeInfluencingFactors3 = traceInfo.tabChangeInfluencingFactors) != null) {
            kVar3 = tabChangeInfluencingFactors3.tabReqInfo;
        } else {
            kVar3 = null;
        }
        n nVar3 = kVar3 instanceof n ? (n) kVar3 : null;
        TabChangeInfluencingFactors tabChangeInfluencingFactors4;
        Map<String, Map<String, Boolean>> map;
        // The server filter result falls back to an empty map when trace info, factors or the map
        // itself is missing.
        if (traceInfo == null || (tabChangeInfluencingFactors4 = traceInfo.tabChangeInfluencingFactors) == null
                || (map = tabChangeInfluencingFactors4.tabServerFilterResult) == null) {
            map = MapUtilsKt.emptyMap();
        }
        TraceInfo traceInfo2 = tabConfig.traceInfo;
        TabChangeInfluencingFactors tabChangeInfluencingFactors5;
        k kVar4;
        if (traceInfo2 != null && (tabChangeInfluencingFactors5 = traceInfo2.tabChangeInfluencingFactors) != null) {
            kVar4 = tabChangeInfluencingFactors5.tabPersonalizeTabChange;
        } else {
            kVar4 = null;
        }
        n nVar4 = kVar4 instanceof n ? (n) kVar4 : null;
        String str4 = "0";
        TabChangeInfluencingFactors tabChangeInfluencingFactors6;
        String userId;
        // userId becomes "0" when it is absent or empty. For example "" gives "0" and "u1" stays
        // "u1".
        if (traceInfo2 != null && (tabChangeInfluencingFactors6 = traceInfo2.tabChangeInfluencingFactors) != null
                && (userId = tabChangeInfluencingFactors6.userId) != null) {
            if (userId.length() == 0) {
                userId = "0";
            }
        } else {
            userId = "0";
        }
        // The caller's string follows the same rule: null or empty gives "0", anything else is
        // kept.
        if (str != null && str.length() != 0) {
            str4 = str;
        }
        TraceInfo traceInfo3 = tabConfig.traceInfo;
        TabChangeInfluencingFactors tabChangeInfluencingFactors7;
        String str6;
        // A missing commonLogId becomes an empty string, not "0".
        if (traceInfo3 == null || (tabChangeInfluencingFactors7 = traceInfo3.tabChangeInfluencingFactors) == null
                || (str6 = tabChangeInfluencingFactors7.commonLogId) == null) {
            str6 = "";
        }
        EnterFromHelper.INSTANCE.getClass();
        // Both values are read from static state at call time, so they show whatever was set
        // before this call.
        String enterFrom = EnterFromHelper.enterFrom;
        boolean enableVideoTab = PagerHint.enabled;
        FollowStatusManager.INSTANCE.getClass();
        ArrayList arrayList = new ArrayList<>();
        // All tab types are copied into a fresh list and then turned into their keys.
        arrayList.addAll(FollowStatusManager.allTypes);
        ArrayList<String> arrayList2 = new ArrayList<>(CollectionUtils.sizeOrDefault(arrayList, 10));
        for (TabType tabType : (ArrayList<TabType>) arrayList) {
            arrayList2.add(tabType.getKey());
        }
        FollowStatusManager.INSTANCE.getClass();
        // Iterating a CopyOnWriteArrayList walks a snapshot, so concurrent tab changes cannot
        // break these tag loops.
        CopyOnWriteArrayList<TabComponent> copyOnWriteArrayList = FollowStatusManager.mainTabs;
        ArrayList<String> arrayList3 = new ArrayList<>(CollectionUtils.sizeOrDefault(copyOnWriteArrayList, 10));
        for (TabComponent tabComponent : copyOnWriteArrayList) {
            arrayList3.add(tabComponent.tag());
        }
        FollowStatusManager.INSTANCE.getClass();
        CopyOnWriteArrayList<TabComponent> copyOnWriteArrayList2 = FollowStatusManager.topTabs;
        ArrayList<String> arrayList4 = new ArrayList<>(CollectionUtils.sizeOrDefault(copyOnWriteArrayList2, 10));
        for (TabComponent tabComponent : copyOnWriteArrayList2) {
            arrayList4.add(tabComponent.tag());
        }
        FollowStatusManager.INSTANCE.getClass();
        Pair pair = FollowStatusManager.topIcons;
        List first;
        List list2;
        // First list of the top-icon pair, turned into tags with null tags dropped. When the pair
        // or the list is missing, the shared empty list holder is used.
        if (pair != null && (first = (List) pair.getFirst()) != null) {
            ArrayList arrayList5 = new ArrayList<>();
            list2 = arrayList5;
            for (TopIconItem topIconItem : (List<TopIconItem>) first) {
                String tag = topIconItem.getTag();
                if (tag != null) {
                    arrayList5.add(tag);
                }
            }
        } else {
            list2 = EmptyListHolder.INSTANCE;
        }
        FollowStatusManager.INSTANCE.getClass();
        Pair pair2 = FollowStatusManager.topIcons;
        List second;
        List list3;
        // The second list is handled the same way as the first.
        if (pair2 != null && (second = (List) pair2.getSecond()) != null) {
            ArrayList arrayList6 = new ArrayList<>();
            list3 = arrayList6;
            for (TopIconItem topIconItem : (List<TopIconItem>) second) {
                String tag2 = topIconItem.getTag();
                if (tag2 != null) {
                    arrayList6.add(tag2);
                }
            }
        } else {
            list3 = EmptyListHolder.INSTANCE;
        }
        String type = trigger.getType();
        long currentTimeMillis = System.currentTimeMillis();
        // The arguments are positional and must keep this order to line up with the
        // TabStabilityData constructor.
        return new TabStabilityData(tabConfig, coldStart, newInstall, nVar, nVar2, nVar3, map, nVar4, userId, str4,
                str6, str2, compatFilterResult, enterFrom, enableVideoTab, arrayList2, arrayList3, arrayList4, list2, list3,
                type, currentTimeMillis);
    }
}
