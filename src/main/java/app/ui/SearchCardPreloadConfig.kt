package app.ui

import com.ss.android.ugc.aweme.search.performance.core.utils.cardpreload.CardPageLocalPreloader
import com.ss.android.ugc.aweme.search.performance.core.utils.cardpreload.CardXmlPageLocalPreloader
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS183S0000000_9

object SearchCardPreloadConfig {
    val preloadersByScene = mutableMapOf(
        SearchScene.SEARCH_FEATURED_ANSWER_LLM to listOf(
            CardPageLocalPreloader(
                AFwS183S0000000_9.`get$arr$`(578),
                SearchTop1PerformanceOptHolder.isXmlPreInflateEnabled()
            )
        ),
        SearchScene.SEARCH_IMAGE_ANSWER to listOf(
            CardPageLocalPreloader(
                AFwS183S0000000_9.`get$arr$`(579),
                SearchTop1PerformanceOptHolder.isXmlPreInflateEnabled()
            )
        ),

        SearchScene.SEARCH_MULTI_SUMMARY_WITH_VIDEO to listOf(
            CardPageLocalPreloader(
                AFwS183S0000000_9.`get$arr$`(580),
                SearchTop1PerformanceOptHolder.isXmlPreInflateEnabled()
            ),
            DismissConfig(
                rules = ClassInfo(
                    if ((ExperimentFlagReader.readFlags() and 4) == 4) {
                        "snapboost_list_search_card_pov_v2.txt"
                    } else {
                        "snapboost_list_search_card_pov.txt"
                    }
                ), maxDismissCount = SearchTop1PerformanceOptHolder.configLazy.value.optClassPreLoadRemain
            )
        ),

        SearchScene.SEARCH_MULTI_SUMMARY_ONLINE to listOf(
            CardPageLocalPreloader(
                AFwS183S0000000_9.`get$arr$`(581),
                SearchTop1PerformanceOptHolder.isXmlPreInflateEnabled()
            ),
            DismissConfig(
                rules = ClassInfo(
                    if ((ExperimentFlagReader.readFlags() and 4) == 4) {
                        "snapboost_list_search_card_pov_v2.txt"
                    } else {
                        "snapboost_list_search_card_pov.txt"
                    }
                ), maxDismissCount = SearchTop1PerformanceOptHolder.configLazy.value.optClassPreLoadRemain
            )
        ),

        SearchScene.SEARCH_HUB to listOf(
            CardPageLocalPreloader(
                AFwS183S0000000_9.`get$arr$`(582),
                SearchTop1PerformanceOptHolder.isXmlPreInflateEnabled()
            ),
            DismissConfig(
                rules = ClassInfo("snapboost_list_search_card_search_hub.txt"),
                maxDismissCount = SearchTop1PerformanceOptHolder.configLazy.value.optClassPreLoad
            )
        ),

        SearchScene.SEARCH_USER to listOf(
            CardXmlPageLocalPreloader(LayoutInfo(
                mutableMapOf(
                    R.layout.f5z to 1,
                    R.layout.f4v to 3,
                    R.layout.f8r to 1,
                    R.layout.f8o to 3
                )
            )),
            DismissConfig(
                rules = ClassInfo("snapboost_list_search_card_user.txt"),
                maxDismissCount = SearchTop1PerformanceOptHolder.configLazy.value.optClassPreLoadRemain
            )
        ),

        SearchScene.SEARCH_PHOTO to listOf(
            CardXmlPageLocalPreloader(LayoutInfo(
                mutableMapOf(
                    R.layout.f5w to 1,
                    (if (PhotoCardLayoutExperiment.isEnabled()) R.layout.f6w else R.layout.f6v) to 1,
                    R.layout.eei to 1
                )
            ))
        ),
    )

    /**
     * Layout ids mapped to how many of each to preload.
     */
    fun getCardLayoutCounts() =
        mutableMapOf(
            R.layout.ezq to 1,
            R.layout.ezp to 1,
            R.layout.f33 to 2,
            R.layout.f3l to 2,
            R.layout.f52 to 4,
            R.layout.f3p to 1,
            R.layout.f4l to 2,
            R.layout.f4m to 1,
            R.layout.f4i to 1,
            R.layout.f4h to 6,
            R.layout.ezx to 1,
        ).apply {
            if ((ExperimentFlagReader.readFlags() and 2) == 2) {
                put(R.layout.ezs, 1)
                put(R.layout.f72, 1)
            }
        }
}
