/*
 * Routes TemplateVisibilityListener callbacks to the action functions of a TemplateGuideScene.
 * Each method fetches the scene's actions, casts them to TemplateFeedSceneActions and invokes the
 * matching function. The actions are read again on every call rather than cached.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemplateCallbackAdapter implements TemplateVisibilityListener {
    /**
     * The scene whose actions receive every forwarded callback; it is fixed at construction.
     */
    public final TemplateGuideScene $host;

    public TemplateCallbackAdapter(TemplateGuideScene templateGuideScene) {
        this.$host = templateGuideScene;
    }

    @Override
    public final void onPreview(AssetItem asset) {
        ((TemplateFeedSceneActions) this.$host.getActions()).onShowPreview.invoke(asset);
    }

    @Override
    public final void onFavoriteClick(AssetItem asset) {
        Function2<AssetItem, Integer, Unit> onClickTemplateFavorite = ((TemplateFeedSceneActions) this.$host.getActions()).onClickTemplateFavorite;
        TemplatePager logThumbnailTime = this.$host.logThumbnailTime;
        // If the scene's logThumbnailTime pager is null, the favorite click is dropped; otherwise
        // the pager's current item index is passed as the position.
        if (logThumbnailTime != null) {
            onClickTemplateFavorite.invoke(asset, logThumbnailTime.getCurrentItem());
        }
    }

    @Override
    public final void onStateChanged(TemplatePlayEvent event) {
        ((TemplateFeedSceneActions) this.$host.getActions()).onPlayStateChanged.invoke(event);
    }

    @Override
    public final void onNotifyPlayTime(int page, AssetItem asset, long playTime) {
        ((TemplateFeedSceneActions) this.$host.getActions()).onNotifyPlayTime.invoke(page, asset, playTime);
    }

    /**
     * Visibility is forwarded to onDragLoadMore, so true or false becomes that function's
     * load-more flag.
     */
    @Override
    public final void onVisibilityChanged(boolean visible) {
        ((TemplateFeedSceneActions) this.$host.getActions()).onDragLoadMore.invoke(visible);
    }
}
