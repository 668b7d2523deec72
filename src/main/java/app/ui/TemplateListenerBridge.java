/*
 * Implements TemplateListCallback3 by passing each callback to the matching function field of the
 * TemplateListeners it was built with, and keeps no state of its own. Several calls reorder or
 * reshape arguments on the way: onAssetUpdated and onItemFocused swap their two parameters,
 * onItemPreparedWithDuration goes to onPlayTime, and onItemPrepared wraps its first three values
 * in a TemplateShowInfo.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

import java.util.List;

/**
 * Forwards template list callbacks to the matching functions held in TemplateListeners.
 */
public final class TemplateListenerBridge implements TemplateListCallback3
{
    /**
     * Holder of the target functions; every callback dereferences it, so a null holder makes each
     * call throw.
     */
    public final TemplateListeners listeners;

    public TemplateListenerBridge(TemplateListeners listeners)
    {
        this.listeners = listeners;
    }

    @Override
    public final void onLoadMore(boolean retry) {
        listeners.onLoadMore.invoke(retry);
    }

    @Override
    public final void onAssetUpdated(MixAsset asset, boolean isSelected) {
        // Order flips here: the boolean comes first, then the asset.
        listeners.onAssetUpdated.invoke(isSelected, asset);
    }

    @Override
    public final void onItemFocused(int position, MixAsset asset) {
        // Asset first, then position, the reverse of this method's parameters.
        listeners.onItemFocused.invoke(asset, position);
    }

    @Override
    public final void onPreviewReady(MixAsset asset, SmartImageView artView, int position, float targetScale, Bitmap source) {
        listeners.onPreviewReady.invoke(asset, artView, position, targetScale, source);
    }

    @Override
    public final void onTemplateSelected(TemplatePlayEvent event) {
        listeners.onTemplateSelected.invoke(event);
    }

    @Override
    public final void onCategoryChanged(TemplateCategoryData category) {
        listeners.onCategoryChanged.invoke(category);
    }

    @Override
    public final void onItemPreparedWithDuration(int position, MixAsset asset, TemplateCategoryData showInfo, long duration) {
        listeners.onPlayTime.invoke(position, asset, showInfo, duration);
    }

    @Override
    public final void onItemPrepared(int position, MixAsset asset, TemplateCategoryData categoryData, boolean isFocus) {
        // The new TemplateShowInfo gets false as its last argument, and isFocus travels separately
        // as the second argument.
        listeners.onTemplateShow.invoke(new TemplateShowInfo(position, asset, categoryData, false), isFocus);
    }

    @Override
    public final void onItemsLoaded(List<TemplateShowInfo> items, int startPosition) {
        listeners.onItemsLoaded.invoke(items, startPosition);
    }

    @Override
    public final void onCategoryLoaded(TemplateCategoryData categoryData) {
        listeners.onCategoryLoaded.invoke(categoryData);
    }

    @Override
    public final void onCategoryRefreshed(TemplateCategoryData categoryData) {
        listeners.onCategoryRefreshed.invoke(categoryData);
    }

    @Override
    public final void onRefresh() {
        listeners.onRefresh.invoke();
    }
}
