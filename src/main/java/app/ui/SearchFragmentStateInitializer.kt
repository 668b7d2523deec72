/*
 * Fills a TransitionScene with the entry animation, status-bar styling and seven-screen flag for a
 * SearchRootFragment, reading the fragment's arguments. It is used as a function value: invoking
 * it with a scene changes that scene in place and returns nothing. The animation id is chosen
 * first, from the search keyword and entry source. Then a PageConfig is built from the current
 * night mode and attached.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchRootFragment
import com.ss.android.ugc.tiktok.lite.R

class SearchFragmentStateInitializer(val rootFragment: SearchRootFragment) :
    Function1<TransitionScene, Unit> {
    override fun invoke(displayConfig: TransitionScene) {
        val arguments = rootFragment.arguments
        // Missing arguments count as a non-empty keyword, so the source checks below still run.
        val keywordEmpty = if (arguments == null) {
            false
        } else {
            // A failed or wrong-typed read is treated as having no param, which makes the keyword
            // empty and selects animation 1.
            val searchParam = try {
                arguments.getSerializable("searchParam") as? SearchResultParam
            } catch (e: Exception) {
                null
            }
            val keyword = searchParam?.keyword ?: ""
            TextUtils.isEmpty(keyword)
        }
        if (keywordEmpty) {
            displayConfig.enterAnimationId = 1
        } else {
            val source = try {
                rootFragment.arguments?.getSerializable("search_context_source") as? SearchContextSource
            } catch (e: Exception) {
                null
            }
            // Entry from outside forces animation 1. Otherwise animation 0 is set only for a Tako
            // source while the bot gate is on, and in every other case enterAnimationId keeps its
            // prior value.
            if (source?.immutableData?.searchEventModel?.isFromOutside == true) {
                displayConfig.enterAnimationId = 1
            } else {
                val ctxArguments = rootFragment.arguments
                if (SearchChatgptBotEnableHolder.isEnabled()) {
                    val ctxSrc = try {
                        ctxArguments?.getSerializable("search_context_source") as? SearchContextSource
                    } catch (e: Exception) {
                        null
                    }
                    if (ctxSrc?.immutableData?.searchCommonModel?.isFromTako == true) {
                        displayConfig.enterAnimationId = 0
                    }
                }
            }
        }
        val pageConfig = PageConfig(false, 3)
        pageConfig.statusBarDynamic = true
        pageConfig.statusBarColorInt = -1
        pageConfig.statusBarColorResId = R.attr.bw
        val context = rootFragment.context
        // Both the light status bar and the dynamic navigation bar follow the day theme; a null
        // context gives a dark status bar but still a dynamic navigation bar.
        pageConfig.lightStatusBar = context != null && !context.isNightMode()
        val navigationContext = rootFragment.context
        if (navigationContext == null || !navigationContext.isNightMode()) {
            pageConfig.navigationBarDynamic = true
        }
        displayConfig.animationState = pageConfig
        // Search scene 1 always disables seven-screen mode; otherwise a missing or null enter
        // param defaults it to false.
        displayConfig.enableSevenScreen = if (rootFragment.searchScene == 1) {
            false
        } else {
            // Arguments handed over from outside take precedence over the fragment's cached ones
            (SAFHelper.getArgumentsFromOutSide(rootFragment, rootFragment.activity)
                ?: rootFragment.cachedArguments)
                ?.getSerializable("search_enter_param")
                .let {
                    (it as SearchEnterParam?)?.isSearchSevenScreen ?: false
                }
        }
    }
}
