/*
 * Opens the search result page from a context and a search param. First it applies a throttle,
 * then optional warm-up and preload work, session bookkeeping and param enrichment. A call within
 * one second of the previous call, or one whose launch context resolves to null, only reports
 * cannot_launch. A param with a switch tab posts a SwitchTabEvent and opens no page. Otherwise the
 * context source is pushed onto SearchContextStack, shop prefetch runs for matching keywords,
 * transition options are chosen, and SearchActivityStarter opens the page between
 * SearchMiddleMonitor launch marks.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bytedance.router.RouteIntent;
import com.ss.android.ugc.aweme.ecommerce.search.service.MiddleForSearchFromEC;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.homepage.api.msadapt.IMSAdaptionService;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.search.pages.core.ui.activity.SearchResultActivity;
import com.ss.android.ugc.aweme.search.performance.metrics.SearchMiddleMonitor;

import java.util.Map;
import java.util.concurrent.Executor;

public final class SearchPageLauncher {

    /**
     * Wall-clock time of the latest launch call, whether or not it was accepted. Its initial value
     * is 0, so the first call always passes the throttle.
     */
    public static long lastLaunchTime;
    /**
     * Set only on launches that get past the switch-tab branch: true when the resolved activity is
     * a HostActivity that SAFHelper reports as a SAF activity.
     */
    public static boolean isSafPage;
    public static final SearchPageLauncher INSTANCE = new SearchPageLauncher();

    /**
     * param must not be null, because its keyword is read before any check; context may be null.
     */
    public static void launch(Context context, SearchResultParam param, SearchEnterParam enterParam, Bundle bundle, SearchContextSource contextSource, RouteIntent routeIntent) {
        boolean keywordEmpty = TextUtils.isEmpty(param.getKeyword());
        Bundle launchOptions = null;
        // An empty or null keyword fires the search_start hook when StringUtils8 reports it,
        // passing the host activity, or null when context is null.
        if (keywordEmpty) {
            boolean hasSearchEvent = StringUtils8.has("search_start");
            if (hasSearchEvent) {
                HostActivity resolvedActivity = context != null ? ActivityReference2.resolveHostActivity(context) : null;
                SearchServiceLiteProxy.instance.onSearchStart(resolvedActivity, new Bundle());
            }
        }
        if (LaunchWarmupGate.isEnabled()) {
            LaunchWarmupTask.INSTANCE.run();
        }
        // All later work uses this resolved context; when it is null, the launch is skipped and
        // cannot_launch is reported.
        Context launchContext = SAFHelper.resolveLaunchContext(context);
        long now = System.currentTimeMillis();
        long elapsed = now - lastLaunchTime;
        // The time is stored before the throttle test, so a rejected call also restarts the
        // window. For calls at t, t+600 and t+1300, the second gap is 600 and the third is 700, so
        // both later calls fail.
        lastLaunchTime = now;
        int tabIndex = 0;
        // Starts at 1 and drops to 0 unless getRemoveAnimation is true, enterParam is non-null and
        // it carries ecommerce entrance data.
        int removeAnimation = 1;
        // Launches less than one second after the previous one are rejected
        if (elapsed >= 1000L && 1 != 0 && launchContext != null) {
            if (LaunchConfigProvider.getConfig().enableLaunchJit) {
                LaunchConfigProvider.getConfig();
                int jitMode = LaunchJitState.mode;
            }
            // The pending flag is cleared before the dispatch, so the start-play event is sent
            // once rather than on every launch.
            if (VodStartPlayGate.isPending()) {
                VodStartPlayGate.pending = false;
                BizEventDispatcher.instance.dispatch(BizType.BIZ_VOD_START_PLAY);
            }
            // Modes 2 and 3 preload the launch layouts; mode 3 also runs SearchClassPreloader on
            // an executor first.
            if (SearchPreloadMode.get() == 2 || SearchPreloadMode.get() == 3) {
                if (SearchPreloadMode.get() == 3) {
                    Object executorResult;
                    try {
                        // If getting the default executor throws, the failure is boxed, and the
                        // fallback executor from ExecutorsHelper runs the preloader instead.
                        executorResult = ExecutorProvider.DEFAULT.get();
                        ResultBox.constructor_impl(executorResult);
                    } catch (Throwable e) {
                        executorResult = new ResultFailure(e);
                        ResultBox.constructor_impl(executorResult);
                    }
                    ((Executor) (ResultBox.exceptionOrNull_impl(executorResult) != null ? ExecutorsHelper.fallbackExecutor() : executorResult)).execute(SearchClassPreloader.INSTANCE);
                }
                Context appContext = AppContextProvider.getContext();
                Map<String, Integer> layouts = SearchViewPreloader.launchLayouts;
                SearchViewPreloader.preloadLayouts(appContext, layouts);
            }
            SearchLaunchTracer.mark("launch");
            if (param.isECEntrance) {
                MiddleForSearchFromEC.getInstance().onSearchLaunch();
            }
            SearchServiceDelegate.instance.onLaunch(param);
            if (BooleanGateB.isEnabled()) {
                String keyword = param.getKeyword();
                // With the setting at 1, keyword layouts are preloaded only for a non-null
                // keyword; any other setting preloads them in every case.
                if (((Number) KeywordPreloadSetting.lazyValue.getValue()).intValue() != 1 || keyword != null) {
                    Map<String, Integer> layouts = SearchViewPreloader.keywordLayouts;
                    SearchViewPreloader.preloadLayouts(launchContext, layouts);
                }
            }
            SearchTimestamps.launchTime = System.currentTimeMillis();
            PrefetchRegistry.launchCount++;
            SearchServiceLocator.getService().bindParam(param);
            String keyword = param.getKeyword();
            int keywordCheckMode = ((Number) KeywordCheckSetting.lazyValue.getValue()).intValue();
            SearchEnterParam originalEnterParam = enterParam;
            // A nonzero check mode requires a keyword that KeywordUtils considers non-empty; mode
            // 0 requires only non-null, so an empty string still gets preload scheduling.
            if (keywordCheckMode != 0 ? !KeywordUtils.isEmptyKeyword(keyword) : keyword != null) {
                SearchImmutableData immutableData;
                SearchSessionModel searchSessionModel;
                Long searchSessionId;
                // The session id comes from the context source's immutable data, and any missing
                // link in that chain gives null.
                if (contextSource != null && (immutableData = contextSource.getImmutableData()) != null
                        && (searchSessionModel = immutableData.getSearchSessionModel()) != null) {
                    searchSessionId = searchSessionModel.getSearchSessionId();
                } else {
                    searchSessionId = null;
                }
                Long endToEndSession = enterParam != null ? enterParam.getEndToEndSession() : null;
                // Missing session ids are stored as 0.
                param.setSearchSession(searchSessionId != null ? searchSessionId.longValue() : 0L);
                param.setEndToEndSession(endToEndSession != null ? endToEndSession.longValue() : 0L);
                SearchMobHelper.logLaunch(8, param);
                Fragment rootFragment = null;
                // A root search fragment is passed to the scheduler only when SAF is enabled,
                // context resolves to a HostActivity and a root fragment is found in it; otherwise
                // null is passed.
                if (SAFHelper.isSafEnabled() && context != null) {
                    HostActivity host = ActivityReference2.resolveHostActivity(context);
                    if (host != null) {
                        SearchContainer container = SearchFragmentFinder.findRootFragment(host);
                        if (container != null) {
                            rootFragment = (Fragment) container;
                        }
                    }
                }
                SearchPreloadScheduler.schedule(launchContext, 4, param, null, rootFragment);
            }
            // Replaces the param's enter param with the argument, even when the argument is null.
            param.setSearchEnterParam(enterParam);
            if (contextSource != null) {
                SearchImmutableData immutableData = contextSource.getImmutableData();
                if (immutableData != null) {
                    SearchEcommerceModel ecommerceModel = immutableData.getSearchEcommerceModel();
                    if (ecommerceModel != null) {
                        String singleTabType = ecommerceModel.getSingleTabType();
                        // The single tab type is copied only when every link from the context
                        // source down to it is present.
                        if (singleTabType != null) {
                            param.setSingleTabType(singleTabType);
                        }
                    }
                }
            }
            SearchTabHelper.applyParam(param, null, null, null);
            // The check reads the enter param attached just above; when validation fails, warm-up
            // runs on the background executor.
            if (!SearchEnterParamCheck.check(param)) {
                ExecutorsHelper.backgroundExecutor().execute(SearchPageWarmupTask.INSTANCE);
            }
            if (!TextUtils.isEmpty(param.getSwitchTab())) {
                // A negative index leaves tabIndex at 0, so an unknown switch tab goes to the
                // first tab.
                Integer switchIndex = SearchTabHelper.indexOfSwitchTab(param.getSwitchTab());
                if (switchIndex.intValue() >= 0) {
                    tabIndex = switchIndex;
                }
                // Both switch-tab paths return before the activity-launch monitors and the
                // context-stack push; only a non-default filter option is sent along with the
                // event.
                if (param.getFilterOption().isDefaultOption()) {
                    EventBusHelper.post(new SwitchTabEvent(tabIndex));
                    return;
                }
                EventBusHelper.post(new SwitchTabEvent(tabIndex, param.getFilterOption()));
                return;
            }
            boolean adapted = ServiceManager.get().getService(IMSAdaptionService.class).isAdapted(launchContext);
            // 1 when enterSearchFrom is homepage_hot or homepage_follow, otherwise 0; a null
            // source counts as neither.
            int fromHomepage = !TextUtils.equals(enterParam != null ? enterParam.getEnterSearchFrom() : null, "homepage_hot")
                    && !TextUtils.equals(enterParam != null ? enterParam.getEnterSearchFrom() : null, "homepage_follow") ? 0 : 1;
            Activity activity = ActivityReference2.resolveActivity(launchContext);
            boolean safActivity;
            if (activity instanceof HostActivity) {
                safActivity = SAFHelper.isSafActivity(activity);
            } else {
                safActivity = false;
            }
            isSafPage = safActivity;
            if (contextSource != null) {
                SearchMiddleMonitor monitor = SearchMiddleMonitor.INSTANCE;
                monitor.searchContextStackStart();
                // A null enterParam is replaced by a new SearchEnterParam for the stack push only;
                // param keeps its null enter param.
                SearchEnterParam stackEnterParam = enterParam == null ? new SearchEnterParam() : originalEnterParam;
                SearchContextStack.push(contextSource, stackEnterParam);
                monitor.searchContextStackEnd();
            }
            // Keywords matched by ShopKeywordMatcher prefetch the shop tab, looked up by its tab
            // name.
            if (ShopKeywordMatcher.matches(param.getKeyword())) {
                ServiceManager.get().getService(IEcomSearchService.class)
                        .prefetch(param, true, SearchTabHelper.indexOfTabName(SearchTab.SHOP.getTabName()), -1, contextSource);
            }
            ServiceManager.get().getService(IEcomSearchService.class).reportLaunchStage(null, param, "before_page", null);
            SearchMiddleMonitor monitor = SearchMiddleMonitor.INSTANCE;
            monitor.activityLaunch();
            if (!param.getRemoveAnimation() || enterParam == null || enterParam.getEcSearchEntranceData() == null) {
                removeAnimation = 0;
            }
            // Launch options apply only to an Activity context that IMSAdaptionService does not
            // report as adapted and that was not entered from the homepage feeds. A caller bundle
            // takes priority; otherwise transition options are built only when removeAnimation is
            // 0.
            if (launchContext instanceof Activity && !adapted && fromHomepage == 0) {
                String pageId = SearchResultActivity._pnsPageId;
                if (bundle == null) {
                    if (removeAnimation == 0) {
                        launchOptions = ActivityTransitionHelper.of((Activity) launchContext).buildOptions();
                    }
                } else {
                    launchOptions = bundle;
                }
                SearchActivityStarter.start(launchContext, param, enterParam, launchOptions, contextSource, routeIntent);
            } else {
                String pageId = SearchResultActivity._pnsPageId;
                // Non-Activity, adapted or homepage-feed launches always start with no options,
                // and any caller bundle is ignored.
                SearchActivityStarter.start(launchContext, param, enterParam, null, contextSource, routeIntent);
            }
            monitor.activityLaunchEnd();
            return;
        }
        // Reached by throttled calls and by calls whose launch context resolved to null.
        ServiceManager.get().getService(IEcomSearchService.class).reportLaunchStage(null, param, "cannot_launch", null);
    }
}
