/*
 * Mall list item wrapping one TabBarCardItem, which is fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.tabbar.TabBarCardItem;

/**
 * Tab栏项
 */
public final class TabBarItem extends MixMallItem {

    public final TabBarCardItem tabItem;

    public TabBarItem(TabBarCardItem tabItem) {
        this.tabItem = tabItem;
    }
}
