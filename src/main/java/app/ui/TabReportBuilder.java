/*
 * Builds the flat string-keyed parameter map describing the home tab layout that TabFpsReportTask
 * merges into its report. buildTabReportParams looks up tab abilities in the activity's host
 * scope, then records the ordered top tab names and count, one name per position relative to the
 * main tab, the bottom tabs at positions 2, 4 and 5, and the top left and right icons through
 * buildTopIconParams when available. Grouped tabs are named by their selected child when they have
 * one.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.ss.android.ugc.aweme.XTabFragmentGroup;
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;
import com.ss.android.ugc.aweme.scope.MainActivityScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class TabReportBuilder {
    public static HashMap buildTabReportParams(_18rC activity) {
        HashMap params = new HashMap();
        BaseAbility hostAbilityScope = AbilityScope.getHostScope(activity, null);
        HomeTabAbility homeTabAbility = HomeTabAbilityKt.getHomeTabAbility(hostAbilityScope);
        List topTabs = homeTabAbility == null ? null : homeTabAbility.getTopTabs(false);
        // A missing ability or null list is replaced with _0o4L.INSTANCE so the loops below run
        // without null checks.
        if (topTabs == null) {
            topTabs = _0o4L.INSTANCE;
        }
        List bottomTabs = homeTabAbility == null ? null : homeTabAbility.getBottomTabs();
        if (bottomTabs == null) {
            bottomTabs = _0o4L.INSTANCE;
        }
        HomeViewPagerAbility homeViewPagerAbility;
        // The HomeViewPagerAbility comes from one of two lookups chosen by
        // KnitAbilityInjectStage2Holder; in the first, anything not of that type is discarded as
        // null.
        if (KnitAbilityInjectStage2Holder.isEnabled()) {
            AbilityHost abilityHost = ScopeChecker.getAbilityHost(hostAbilityScope, MainActivityScope.class);
            Object ability = abilityHost == null ? null : abilityHost.getAbility(HomeViewPagerAbility.class);
            if (!(ability instanceof HomeViewPagerAbility)) {
                ability = null;
            }
            homeViewPagerAbility = (HomeViewPagerAbility) ability;
        } else {
            homeViewPagerAbility = AbilityRegistry.getAbility(hostAbilityScope, HomeViewPagerAbility.class, null);
        }
        // Without a pager ability the main index is derived from topTabs through _0zQS.LJIIJ.
        int mainTabIndex = homeViewPagerAbility != null ? homeViewPagerAbility.getMainTabIndex() : _0zQS.LJIIJ(topTabs);
        ArrayList tabNames = new ArrayList(_01x5.LJIJJ(topTabs, 10));
        Iterator it = topTabs.iterator();
        while (it.hasNext()) {
            TabItem6 tab = (TabItem6) it.next();
            // A grouped tab contributes its selected child's tag, falling back to the group's own
            // tag when nothing is selected.
            if (tab instanceof XTabFragmentGroup) {
                XTabFragmentGroup group = (XTabFragmentGroup) tab;
                TabItem6 selectedTab = group.getSelectedTab();
                if (selectedTab != null) {
                    tab = selectedTab;
                }
            }
            tabNames.add(EnterFromHelper.resolve(tab.tag()));
        }
        // tab_name holds the resolved top tags in list order, passed with "," to _0zQT.LJJLIIIIJ;
        // tab_cnt counts top tabs, a group counting once.
        params.put("tab_name", _0zQT.LJJLIIIIJ(tabNames, ",", null, null, null, 62));
        params.put("tab_cnt", Integer.valueOf(topTabs.size()));
        HashMap topParams = new HashMap();
        int size = topTabs.size();
        for (int i = 0; i < size; i++) {
            // Tabs are numbered leftwards from the main tab; tabs to its right share the "neg1" key.
            int offset = mainTabIndex - i;
            int slot;
            String key;
            // Example with mainTabIndex 2: i=0 gives offset 2 and key top_3tab_name, i=2 gives
            // top_1tab_name for the main tab, and i=3 and i=4 both map to top_neg1tab_name, so the
            // later tab's name overwrites the earlier one.
            if (offset >= 0 && (slot = offset + 1) >= 0) {
                key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("top_").append(slot).append("tab_name"));
            } else {
                key = "top_neg1tab_name";
            }
            TabItem6 tab = (TabItem6) ListProtector.get(topTabs, i);
            if (tab instanceof XTabFragmentGroup) {
                XTabFragmentGroup group = (XTabFragmentGroup) tab;
                TabItem6 selectedTab = group.getSelectedTab();
                if (selectedTab != null) {
                    tab = selectedTab;
                }
            }
            topParams.put(key, EnterFromHelper.resolve(tab.tag()));
        }
        for (Map.Entry entry : (Set<Map.Entry>) topParams.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        HashMap bottomParams = new HashMap();
        // Bottom tabs are read at indices 1, 3 and 4; each key gets be_null when the list is too
        // short, e.g. three bottom tabs fill only bottom_2tab_name.
        bottomParams.put("bottom_2tab_name", bottomTabs.size() >= 2 ? EnterFromHelper.resolve(((TabItem6) ListProtector.get(bottomTabs, 1)).tag()) : "be_null");
        bottomParams.put("bottom_4tab_name", bottomTabs.size() >= 4 ? EnterFromHelper.resolve(((TabItem6) ListProtector.get(bottomTabs, 3)).tag()) : "be_null");
        bottomParams.put("bottom_5tab_name", bottomTabs.size() >= 5 ? EnterFromHelper.resolve(((TabItem6) ListProtector.get(bottomTabs, 4)).tag()) : "be_null");
        for (Map.Entry entry : (Set<Map.Entry>) bottomParams.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        // Icon keys are added only when the ability exists and returns a non-null pair.
        if (homeTabAbility != null) {
            Pair topIcons = homeTabAbility.getTopIcons();
            if (topIcons != null) {
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) buildTopIconParams(topIcons)).entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return params;
    }

    /**
     * Turns a pair of icon lists into top_left_icon from the first element and top_right_icon from
     * the second, each built from the resolved tags in order, passed with "," to _0zQT.LJJLIIIIJ.
     */
    public static Map buildTopIconParams(Pair pair) {
        HashMap params = new HashMap();
        Iterable leftIcons = (Iterable) pair.getFirst();
        ArrayList leftTags = new ArrayList(_01x5.LJIJJ(leftIcons, 10));
        Iterator it = leftIcons.iterator();
        while (it.hasNext()) {
            TabItem9 icon = (TabItem9) it.next();
            String tag = icon.getTag();
            // A null icon tag is resolved as an empty string so every icon keeps its slot in the
            // list.
            if (tag == null) {
                tag = "";
            }
            leftTags.add(EnterFromHelper.resolve(tag));
        }
        params.put("top_left_icon", _0zQT.LJJLIIIIJ(leftTags, ",", null, null, null, 62));
        Iterable rightIcons = (Iterable) pair.getSecond();
        ArrayList rightTags = new ArrayList(_01x5.LJIJJ(rightIcons, 10));
        Iterator it2 = rightIcons.iterator();
        while (it2.hasNext()) {
            TabItem9 icon = (TabItem9) it2.next();
            String tag = icon.getTag();
            if (tag == null) {
                tag = "";
            }
            rightTags.add(EnterFromHelper.resolve(tag));
        }
        params.put("top_right_icon", _0zQT.LJJLIIIIJ(rightTags, ",", null, null, null, 62));
        return params;
    }
}
