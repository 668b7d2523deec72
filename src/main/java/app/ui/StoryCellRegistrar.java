/*
 * Registers the single story analytics cell class when the registry is created.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryAnalyticsCell;

public final class StoryCellRegistrar extends BaseCellRegistry {
    @Override
    public void onCreate() {
        bindCells(StoryAnalyticsCell.class);
    }
}
