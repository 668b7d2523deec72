/*
 * Receives the outcome of loading one tab icon image and hands it back to
 * TopTabLayout.loadTabIcon, flagged as success or failure. On success it passes the loaded image's
 * width and height as a Pair. On failure it builds a log line with the tab tag, URL and throwable,
 * then passes a "Fresco_Error: " message in place of a size. Both paths forward the current
 * content of keyRef and the shared IconState.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import kotlin.Pair;

public final class TabIconLoadListener extends ImageLoadListener {
    public final TabItemView tabItem;
    public final TopTabLayout tabs;
    /**
     * element is read when a callback fires, not at construction, so the key passed on is whatever
     * the holder contains at that time.
     */
    public final ValueBox<String> keyRef;
    public final IconState loadStats;
    public final String url;

    public TabIconLoadListener(TopTabLayout tabLayout, TabItemView itemView, ValueBox<String> keyBox, IconState stats, String imageUrl) {
        super();
        this.tabs = tabLayout;
        this.tabItem = itemView;
        this.keyRef = keyBox;
        this.loadStats = stats;
        this.url = imageUrl;
    }

    @Override
    public void onLoadSuccess(String imageUrl, Object imageInfo, Animatable anim) {
        // imageInfo is cast to LoadedImageInfo; when it is null no size pair is passed.
        LoadedImageInfo info = (LoadedImageInfo) imageInfo;
        TabInfo tab = this.tabItem.getTab();
        this.tabs.loadTabIcon(this.tabItem, tab != null ? tab.iconInfo : null, true, info != null ? new Pair<>(Integer.valueOf(info.getWidth()), Integer.valueOf(info.getHeight())) : null, null, this.keyRef.element, this.loadStats);
    }

    @Override
    public void onFailure(String imageUrl, Throwable throwable) {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("load icon failed, tag: ");
        TabInfo failedTab = this.tabItem.getTab();
        StringBuilderUtils.build(
                builder
                        .append(failedTab != null ? failedTab.tag : null)
                        .append(", url: ")
                        .append(this.url)
                        .append(", throwable: ")
                        .append(throwable)
        );
        TopTabLayout tabLayout = this.tabs;
        TabItemView item = this.tabItem;
        TabInfo tab = item.getTab();
        // A null throwable yields the message "Fresco_Error: null", because StringBuilder appends
        // a null String as the text null.
        tabLayout.loadTabIcon(item, tab != null ? tab.iconInfo : null, false, null, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Fresco_Error: ").append(throwable != null ? throwable.getMessage() : null)), this.keyRef.element, this.loadStats);
    }
}
