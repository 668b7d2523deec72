/*
 * View holder for a tab-bar row, carrying the tab item it shows.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.tabbar.TabItem;

public class TabItemViewHolder extends BaseMallViewHolder {
    public TabItem tabItem;

    public TabItemViewHolder(View view) {
        super(view);
    }
}
