/*
 * Collects the tab factories contributed by feed, commerce, profile, notice, live, topic, coin,
 * story and other services into one set. Every element is evaluated eagerly on each invoke, so all
 * service lookups and holder constructions happen together, unlike the lazy map keyed by tab.
 * setOf keeps the argument order for iteration and drops entries equal to earlier ones.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.explore.service.IExploreFeedService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.notice.api.services.INoticeService
import com.ss.android.ugc.aweme.service.INearbyFeedService
import com.ss.android.ugc.aweme.services.ProfileDependentComponentImpl
import com.ss.android.ugc.aweme.tako.ITakoFeedIconService

class TabServicesProvider(private val factory: HomeTabRegistry) : () -> Set<BaseTabFactory?> {
    /**
     * Several entries can be null: failed as? casts, absent pluggable services, a missing story
     * service, or absent series data; all nulls collapse into one null element.
     */
    override fun invoke(): Set<BaseTabFactory?> = setOf(
                ServiceManager.get().getService(INearbyFeedService::class.java).getNearbyConfig(),
                ServiceManager.get().getService(IExploreFeedService::class.java).createFeedDelegate(),
                ServiceManager.get().getService(IECommerceMallService::class.java).getMallTracker() as? BaseTabFactory,
                ServiceManager.get().getService(IECommerceMallService::class.java).getMallExtra() as? BaseTabFactory,
                FriendsTabProvider(),
                HomeTabProtocolHolder(),
                ProfileDependentComponentImpl.createIProfileDependentComponentServicebyMonsterPlugin(false).discoverTabProtocol,
                ProfileDependentComponentImpl.createIProfileDependentComponentServicebyMonsterPlugin(false).profileTabProtocol,
                ServiceManager.get().getService(INoticeService::class.java).noticeSettings,
                PublishTab(),
                ForYouTabProtocolHolder(),
                FollowTabProtocolHolder(),
                SeriesFeedServiceProvider.getSeriesFeedService()?.let {
                    // A series holder is created only when the series service exists and reports
                    // non-null seriesTabData.
                    if (it.seriesTabData != null) SeriesTabProtocolHolder() else null
                },
                ServiceManager.get().getService(ILiveOuterService::class.java).getLiveTabService().liveTab,
                ServiceManager.get().getService(ILiveOuterService::class.java).getLiveTabService().liveTabExtra,
                PopularTabProtocolHolder(),
                HomeTabRegistry.getHomeTab(),
                factory.getTopicFeedTab(TabType.TOPIC0),
                factory.getTopicFeedTab(TabType.TOPIC1),
                factory.getTopicFeedTab(TabType.TOPIC2),
                factory.getTopicFeedTab(TabType.TOPIC3),
                factory.getTopicFeedTab(TabType.TOPIC_GAMING),
                factory.getTopicFeedTab(TabType.TOPIC_FASHION),
                factory.getTopicFeedTab(TabType.TOPIC_FOOD),
                factory.getTopicFeedTab(TabType.TOPIC_SPORTS),
                factory.getTopicFeedTab(TabType.PERSONALIZED_TOPIC_0),
                factory.getTopicFeedTab(TabType.PERSONALIZED_TOPIC_1),
                factory.wrapperService.primaryTab,
                factory.wrapperService.secondaryTab,
                CoinServiceDelegate.shared.coinTab,
                StoryServiceDelegate.shared.storyHomepageService?.tabConfig,
                StoryServiceDelegate.shared.storyHomepageService?.tabList,
                XTabGroupProtocolHolder(),
                ActivityTab(),
                pluggableSpi(ITakoFeedIconService::class.java)?.feedIcon
            )
}
