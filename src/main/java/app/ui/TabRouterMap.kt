/*
 * Builds a lookup from tab key to a lazily created tab factory. Each entry wraps one call into
 * HomeTabRegistry or one direct holder construction, so nothing is created until a caller reads
 * that entry's value, and each Lazy then caches its result. Every invoke returns a fresh map with
 * fresh Lazy instances, so the registry getters can run again for each map built.
 */
package app.ui

class TabRouterMap(private val factory: HomeTabRegistry) : () -> Map<String, Lazy<BaseTabFactory?>> {
    /**
     * The 38 is only an initial capacity hint; a later put with an equal key would replace an
     * earlier one.
     */
    override fun invoke(): Map<String, Lazy<BaseTabFactory?>> = buildMap(38) {
        // Registry getters may return null, which the Lazy caches like any other value.
        put(TabType.NEARBY.key, lazy { factory.getNearbySafeItem() })
        put(TabType.EXPLORE.key, lazy { factory.getExploreSafeItem() })
        put(TabType.MALL.key, lazy { factory.getMallSafeItem() })
        put(TabType.SHOP_CART.key, lazy { factory.getShopCartSafeItem() })
        put(TabType.FRIENDS.key, lazy { factory.getFriendsSafeItem() })
        put(TabType.HOME.key, lazy { factory.getHomeSafeItem() })
        put(TabType.DISCOVER.key, lazy { factory.getDiscoverSafeItem() })
        put(TabType.PROFILE.key, lazy { factory.getProfileSafeItem() })
        put(TabType.INBOX.key, lazy { factory.getInboxSafeItem() })
        // The SHOOT key is served by the publish getter.
        put(TabType.SHOOT.key, lazy { factory.getPublishSafeItem() })
        // These four entries (HOT, FOLLOWING, POPULAR, XTAB_GROUP) bypass the registry and
        // construct their holders directly.
        put(TabType.HOT.key, lazy { ForYouTabProtocolHolder() })
        put(TabType.FOLLOWING.key, lazy { FollowTabProtocolHolder() })
        put(TabType.SERIES.key, lazy { factory.getSeriesSafeItem() })
        put(TabType.LIVE.key, lazy { factory.getLiveSafeItem() })
        put(TabType.TOP_LIVE.key, lazy { factory.getTopSafeItem() })
        put(TabType.POPULAR.key, lazy { PopularTabProtocolHolder() })
        put(TabType.STEM.key, lazy { factory.getStemSafeItem() })
        put(TabType.TOPIC0.key, lazy { factory.getTopic0SafeItem() })
        put(TabType.TOPIC1.key, lazy { factory.getTopic1SafeItem() })
        put(TabType.TOPIC2.key, lazy { factory.getTopic2SafeItem() })
        put(TabType.TOPIC3.key, lazy { factory.getTopic3SafeItem() })
        put(TabType.TOPIC_GAMING.key, lazy { factory.getTopicGamingSafeItem() })
        put(TabType.TOPIC_FASHION.key, lazy { factory.getTopicFashionSafeItem() })
        put(TabType.TOPIC_FOOD.key, lazy { factory.getTopicFoodSafeItem() })
        put(TabType.TOPIC_SPORTS.key, lazy { factory.getTopicSportsSafeItem() })
        put(TabType.PERSONALIZED_TOPIC_0.key, lazy { factory.getPersonalizedTopic0SafeItem() })
        put(TabType.PERSONALIZED_TOPIC_1.key, lazy { factory.getPersonalizedTopic1SafeItem() })
        put(TabType.SEARCH.key, lazy { factory.getSearchSafeItem() })
        put(TabType.SEARCH_BAR.key, lazy { factory.getSearchBarSafeItem() })
        put(TabType.COIN.key, lazy { factory.getCoinSafeItem() })
        put(TabType.STORY_CAMERA.key, lazy { factory.getStoryCameraSafeItem() })
        put(TabType.STORY.key, lazy { factory.getStorySafeItem() })
        put(TabType.XTAB_GROUP.key, lazy { XTabGroupProtocolHolder() })
        put(TabType.ACTIVITY.key, lazy { factory.getActivitySafeItem() })
        put(TabType.TAKO.key, lazy { factory.getTakoSafeItem() })
    }
}
