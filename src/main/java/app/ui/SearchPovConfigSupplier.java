/*
 * Each invoke builds a new component description for the search POV landing page list, scoped to
 * the FYP, following and friends scenes and reacting to both touch and click events.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class SearchPovConfigSupplier extends _0mlQ implements Function0 {
    public SearchPovConfigSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ComponentProvider("SearchPovCardLandingPageFragment/search_pov_landing_page_list", "lee.hill.3000", ListUtils.listOf(new FeedScene[]{FeedScene.FYP, FeedScene.FOLLOWING, FeedScene.FRIENDS}), "Open search seven screen panel", ListUtils.listOf(new EventType[]{EventType.ON_TOUCH_LISTENER, EventType.ON_CLICK_LISTENER}), false, 96);
    }
}
