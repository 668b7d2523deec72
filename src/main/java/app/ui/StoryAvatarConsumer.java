/*
 * Receives a drawn avatar Bitmap and records it, with the captured avatar URL and stroke config,
 * on the tab's displayConfig. It then pushes a ToolBarStateUpdate to the view model.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.story.homepage.StoryToolBarIconViewModel;

public final class StoryAvatarConsumer<T> implements Consumer2 {
    public final AvatarListData wrappedTabState;
    /**
     * The ValueBox fields are read when accept runs, not at construction, so the latest element is
     * used.
     */
    public final ValueBox<UrlModel> avatarUrl;
    public final ValueBox<StrokeConfig> wrapper;
    public final StoryToolBarIconViewModel viewModel;
    public final String wrappedTabId;
    public final AvatarListData avatarListData;
    /**
     * Passed through unchanged to ToolBarStateUpdate.
     */
    public final boolean withRefresh;

    public StoryAvatarConsumer(AvatarListData wrappedTabState, ValueBox<UrlModel> avatarUrl, ValueBox<StrokeConfig> wrapper, StoryToolBarIconViewModel viewModel, String wrappedTabId, AvatarListData avatarListData, boolean withRefresh) {
        this.wrappedTabState = wrappedTabState;
        this.avatarUrl = avatarUrl;
        this.wrapper = wrapper;
        this.viewModel = viewModel;
        this.wrappedTabId = wrappedTabId;
        this.avatarListData = avatarListData;
        this.withRefresh = withRefresh;
    }

    /**
     * obj must be a Bitmap, or the cast throws ClassCastException. displayConfig is changed in
     * place before setState, so the update built from tabState already holds the new bitmap, URL
     * and stroke.
     */
    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("StoryToolBarIconViewModel@8781.drawAvatarBitmapWithRefresh$2");
        Bitmap avatarBitmap = (Bitmap) obj;
        AvatarListData tabState = this.wrappedTabState;
        ToolBarIconState displayConfig = tabState.displayConfig;
        displayConfig.bitmap = avatarBitmap;
        displayConfig.avatarUrl = this.avatarUrl.element;
        displayConfig.iconState = this.wrapper.element;
        StoryToolBarIconViewModel model = this.viewModel;
        model.setState(new ToolBarStateUpdate(this.wrappedTabId, avatarBitmap, tabState, model, this.avatarListData, this.withRefresh));
        TraceLogger.end("StoryToolBarIconViewModel@8781.drawAvatarBitmapWithRefresh$2");
    }
}
