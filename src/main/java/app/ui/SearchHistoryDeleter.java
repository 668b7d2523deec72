/*
 * Deletes search history for the e-commerce bridge calls, either all entries or a single keyword.
 * Both methods resolve context the same way. They pick the current activity, then the fragment
 * hosting the view, then the entrance data from that fragment's search params. They then use the
 * entrance data to choose a history store, notify the suggestion sub page, report the deletion and
 * update the store. When the entrance data asks for EC_SINGLE_ISOLATE, the deletion is also
 * mirrored into the default store. Any Exception is reported and yields null.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.ecommerce.search.suggest.ability.ISearchSuggestSubPageAbility;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.search.ISearchService;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService;
import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchEntranceData;
import com.ss.android.ugc.aweme.search.model.SearchHistory;

import java.util.Collections;
import java.util.Iterator;

public final class SearchHistoryDeleter {
    /**
     * Returns the store that was cleared, or null if any step threw an Exception; an Error is not
     * caught and propagates.
     */
    public static SearchHistoryStore deleteAllHistory(View view) {
        Fragment fragment;
        ECSearchEntranceData ecSearchEntranceData;
        Activity safActivity;
        try {
            // The top activity comes first. If there is none, the top holder's activity is
            // resolved and used only when the e-commerce search tab is selected in it, so
            // otherwise currentActivity stays null.
            Activity currentActivity = SAFHelper.getTopActivity(null);
            if (currentActivity == null) {
                ScenePageHost scenePageHostFindCurrentActivity = ActivityStack.getTopHolder();
                Activity activity = scenePageHostFindCurrentActivity != null ? scenePageHostFindCurrentActivity.getActivity() : null;
                Activity safActivity2 = activity != null ? ActivityResolver.resolveActivity(activity) : null;
                HostActivity hostActivity = safActivity2 instanceof HostActivity ? (HostActivity) safActivity2 : null;
                if (ServiceManager.get().getService(IEcomSearchService.class).isTabSelected(hostActivity)) {
                    currentActivity = hostActivity;
                }
            }
            SceneHost sceneHostFragment = null;
            if (view != null) {
                // A holder found from the view's context supplies its fragment directly, and in
                // that case the fragment tree is not searched.
                DynamicCardHost holder = SAFExtensionKt.findSafContextHolder(view.getContext());
                sceneHostFragment = holder != null ? holder.getSafFragment() : null;
                if (sceneHostFragment == null) {
                    // Only look through the fragment tree when the hosting activity runs in SAF mode
                    boolean z = true;
                    if (SAFExtensionKt.getActivityFromContext(view.getContext()) != null) {
                        Context context = view.getContext();
                        safActivity = SAFExtensionKt.getActivityFromContext(context);
                        // With SafConfig enabled, being a SafActivity is enough. Otherwise the
                        // activity must also report getEnableSAF true, and failing either check
                        // sets z false.
                        if (SafConfig.isEnabled() ? !(safActivity instanceof SafActivity) : !(safActivity instanceof SafActivity) || !((SafActivity) safActivity).getEnableSAF()) {
                            z = false;
                        }
                    }
                    if (z) {
                        Fragment fragment2 = ViewTagHelper.findFragment(view);
                        if (fragment2 != null) {
                            Context context2 = fragment2.getContext();
                            Activity safActivity3 = context2 != null ? SAFExtensionKt.getActivityFromContext(context2) : null;
                            // The same mode check is repeated on the activity of the fragment
                            // found from the view.
                            if (SafConfig.isEnabled() ? safActivity3 instanceof SafActivity : (safActivity3 instanceof SafActivity) && ((SafActivity) safActivity3).getEnableSAF()) {
                                Fragment fragment3 = fragment2;
                                // Walks from the view's fragment up through parent fragments and
                                // stops at the first SceneHost; reaching the root without one
                                // leaves sceneHostFragment null.
                                do {
                                    if (fragment3 instanceof SceneHost) {
                                        sceneHostFragment = (SceneHost) fragment3;
                                        break;
                                    }
                                    fragment3 = fragment3.getParentFragment();
                                } while (fragment3 != null);
                            }
                        }
                    }
                }
            }
            if (sceneHostFragment != null) {
                fragment = (Fragment) sceneHostFragment;
            } else {
                // With no view or no SceneHost found, the top fragment is used instead.
                fragment = SAFHelper.getTopFragment();
            }
            // Entrance data is read only when the activity is a HostActivity; any other activity,
            // or none, selects the store for null entrance data.
            if (currentActivity == null || !(currentActivity instanceof HostActivity)) {
                ecSearchEntranceData = null;
            } else {
                SearchEnterParams searchParams = SearchEnterViewModels.getSearchParams(fragment, (HostActivity) currentActivity);
                ecSearchEntranceData = searchParams != null ? searchParams.getEcSearchEntranceData() : null;
            }
            // The store is fetched before clearing so the same instance can be returned to the
            // caller.
            SearchHistoryStore historyStore = ServiceManager.get().getService(ISearchService.class).getHistoryStore(ecSearchEntranceData);
            if (view != null) {
                // Only a view can locate the suggestion sub page ability, so without one no sub
                // page is told about the deletion.
                ISearchSuggestSubPageAbility iSearchSuggestSubPageAbility = AbilityRegistry.getAbility(FragmentAbilityHost.fromView(view, null), ISearchSuggestSubPageAbility.class, null);
                if (iSearchSuggestSubPageAbility != null) {
                    iSearchSuggestSubPageAbility.onHistoryDeleted();
                }
            }
            // An empty item list with true marks this report as a delete all, tagged
            // ec_del_all_jsb.
            SearchServiceDelegate.INSTANCE.reportSearch(fragment, EmptyItemList.INSTANCE, true, currentActivity, "ec_del_all_jsb");
            if (ecSearchEntranceData != null) {
                HistoryIsolateStrategy historyIsolateStrategy = ecSearchEntranceData.getHistoryIsolateStrategy();
                if (historyIsolateStrategy == null) {
                    historyIsolateStrategy = HistoryIsolateStrategy.NO_ISOLATE;
                }
                // A missing strategy counts as NO_ISOLATE, so only an explicit EC_SINGLE_ISOLATE
                // mirrors entries into the default store.
                if (historyIsolateStrategy == HistoryIsolateStrategy.EC_SINGLE_ISOLATE) {
                    SearchHistoryStore defaultHistoryStore = ServiceManager.get().getService(ISearchService.class).getHistoryStore(null);
                    // The entries must be read before clearHistory runs below, or there would be
                    // nothing to pass to the default store. For example, an isolated store holding
                    // shoes and hats passes both to the default store, then is emptied.
                    Iterator it = historyStore.getHistoryList().iterator();
                    while (it.hasNext()) {
                        defaultHistoryStore.updateHistory((SearchHistory) it.next(), "ec_del_all_jsb_cur_cas");
                    }
                }
            }
            // The returned store is empty after this call.
            historyStore.clearHistory();
            return historyStore;
        } catch (Exception e) {
            // The failure is sent to three reporters under the delete all tags before returning
            // null.
            ErrorReporter.reportError(e, "delete_ec_history_all_err");
            ErrorLogHelper.logError("DeleteECSearchHistoryAllMethodMix", e);
            CrashReporter.report(e);
            return null;
        }
    }

    /**
     * Same context resolution as deleteAllHistory, but the change is limited to the keyword str.
     * Returns the store that was updated, or null on an Exception.
     */
    public static SearchHistoryStore deleteOneHistory(View view, String str) {
        Fragment fragment;
        ECSearchEntranceData ecSearchEntranceData;
        Activity safActivity;
        try {
            Activity currentActivity = SAFHelper.getTopActivity(null);
            if (currentActivity == null) {
                ScenePageHost scenePageHostFindCurrentActivity = ActivityStack.getTopHolder();
                Activity activity = scenePageHostFindCurrentActivity != null ? scenePageHostFindCurrentActivity.getActivity() : null;
                Activity safActivity2 = activity != null ? ActivityResolver.resolveActivity(activity) : null;
                HostActivity hostActivity = safActivity2 instanceof HostActivity ? (HostActivity) safActivity2 : null;
                if (ServiceManager.get().getService(IEcomSearchService.class).isTabSelected(hostActivity)) {
                    currentActivity = hostActivity;
                }
            }
            SceneHost sceneHostFragment = null;
            if (view != null) {
                DynamicCardHost holder = SAFExtensionKt.findSafContextHolder(view.getContext());
                sceneHostFragment = holder != null ? holder.getSafFragment() : null;
                if (sceneHostFragment == null) {
                    // Only look through the fragment tree when the hosting activity runs in SAF mode
                    boolean z = true;
                    if (SAFExtensionKt.getActivityFromContext(view.getContext()) != null) {
                        Context context = view.getContext();
                        safActivity = SAFExtensionKt.getActivityFromContext(context);
                        if (SafConfig.isEnabled() ? !(safActivity instanceof SafActivity) : !(safActivity instanceof SafActivity) || !((SafActivity) safActivity).getEnableSAF()) {
                            z = false;
                        }
                    }
                    if (z) {
                        Fragment fragment2 = ViewTagHelper.findFragment(view);
                        if (fragment2 != null) {
                            Context context2 = fragment2.getContext();
                            Activity safActivity3 = context2 != null ? SAFExtensionKt.getActivityFromContext(context2) : null;
                            if (SafConfig.isEnabled() ? safActivity3 instanceof SafActivity : (safActivity3 instanceof SafActivity) && ((SafActivity) safActivity3).getEnableSAF()) {
                                Fragment fragment3 = fragment2;
                                do {
                                    if (fragment3 instanceof SceneHost) {
                                        sceneHostFragment = (SceneHost) fragment3;
                                        break;
                                    }
                                    fragment3 = fragment3.getParentFragment();
                                } while (fragment3 != null);
                            }
                        }
                    }
                }
            }
            if (sceneHostFragment != null) {
                fragment = (Fragment) sceneHostFragment;
            } else {
                fragment = SAFHelper.getTopFragment();
            }
            if (currentActivity == null || !(currentActivity instanceof HostActivity)) {
                ecSearchEntranceData = null;
            } else {
                SearchEnterParams searchParams = SearchEnterViewModels.getSearchParams(fragment, (HostActivity) currentActivity);
                ecSearchEntranceData = searchParams != null ? searchParams.getEcSearchEntranceData() : null;
            }
            SearchHistoryStore historyStore = ServiceManager.get().getService(ISearchService.class).getHistoryStore(ecSearchEntranceData);
            if (view != null) {
                ISearchSuggestSubPageAbility iSearchSuggestSubPageAbility = AbilityRegistry.getAbility(FragmentAbilityHost.fromView(view, null), ISearchSuggestSubPageAbility.class, null);
                if (iSearchSuggestSubPageAbility != null) {
                    iSearchSuggestSubPageAbility.onHistoryDeleted();
                }
            }
            // A singleton list with false marks this as a single keyword delete, tagged
            // ec_del_jsb.
            SearchServiceDelegate.INSTANCE.reportSearch(fragment, Collections.singletonList(str), false, currentActivity, "ec_del_jsb");
            // The keyword is passed to the resolved store as a new SearchHistory with 0 as the
            // second argument and the ec_del_jsb_cur tag.
            historyStore.updateHistory(new SearchHistory(str, 0), "ec_del_jsb_cur");
            HistoryIsolateStrategy historyIsolateStrategy = HistoryIsolateStrategy.NO_ISOLATE;
            // The strategy is read only when entrance data exists, and a null strategy falls back
            // to NO_ISOLATE. With no entrance data the store above already came from
            // getHistoryStore(null), so no second update is needed.
            if (ecSearchEntranceData != null && (historyIsolateStrategy = ecSearchEntranceData.getHistoryIsolateStrategy()) == null) {
                historyIsolateStrategy = HistoryIsolateStrategy.NO_ISOLATE;
            }
            if (historyIsolateStrategy == HistoryIsolateStrategy.EC_SINGLE_ISOLATE) {
                // Under EC_SINGLE_ISOLATE the same keyword is also passed to the default store, so
                // deleting shoes touches both the isolated store and the default one.
                ServiceManager.get().getService(ISearchService.class).getHistoryStore(null).updateHistory(new SearchHistory(str, 0), "ec_del_jsb_cur_cas");
            }
            return historyStore;
        } catch (Exception e) {
            ErrorReporter.reportError(e, "delete_ec_history_one_err");
            ErrorLogHelper.logError("DeleteECSearchHistoryOneMethodMix", e);
            CrashReporter.report(e);
            return null;
        }
    }
}
