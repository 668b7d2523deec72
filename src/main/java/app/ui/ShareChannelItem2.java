/*
 * Adapts a ShareChannelBase2 into a share-panel item. The key, title, sort weight, share
 * enablement and the share action itself come from the wrapped channel, while display traits are
 * fixed: always visible and enabled, never selectable, highlighted or new, with an empty icon URL
 * and label. Long-press, preview and cancel go to ShareActions helpers.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class ShareChannelItem2 implements SharePanelItem {
    /**
     * Wrapped channel; it supplies the key, title, sort weight, enablement and share action.
     */
    public final ShareChannelBase2 channel;

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final boolean canSelected() {
        return false;
    }

    @Override
    public final boolean isHighlighted() {
        return false;
    }

    @Override
    public final boolean isNew() {
        return false;
    }

    @Override
    public final float getAlpha() {
        return -1.0f;
    }

    @Override
    public final String getIconUrl() {
        return "";
    }

    @Override
    public final int getOrder() {
        // The wrapped channel's getOrder is not read; only its sort weight is passed on.
        return 0;
    }

    @Override
    public final int getType() {
        return 100;
    }

    @Override
    public final String key() {
        return this.channel.getKey();
    }

    @Override
    public final int getTextRes() {
        // Text and title resources are the same, since both come from the channel's title
        // resource.
        return getTitleRes();
    }

    @Override
    public final int getTitleRes() {
        return this.channel.getTitleRes();
    }

    @Override
    public final void onItemShown() {
    }

    @Override
    public final ShareChannelType2 getShareTarget() {
        return ShareChannelType2.ShareButton;
    }

    @Override
    public final ItemStyle2 getPlatform() {
        return ItemStyle2.NORMAL;
    }

    @Override
    public final void bindLabel(TextView view) {
        ShareActions.bindLabel(this, view);
    }

    @Override
    public final boolean enable() {
        return true;
    }

    @Override
    public final int getLabelRes() {
        // Because enable() always returns true, this yields 0; it would give 1 only if enable()
        // returned false.
        return !enable() ? 1 : 0;
    }

    @Override
    public final int compareWith(Orientation4 item) {
        return ShareActions.compareWith(item);
    }

    @Override
    public final int getSortWeight() {
        return this.channel.getSortWeight();
    }

    @Override
    public final boolean isEnabledForShare() {
        return this.channel.isEnabledForShare();
    }

    @Override
    public final String label() {
        return "";
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onShareDispatch(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void onItemLongClick(View view, BaseSharePackage baseSharePackage) {
        // A long press runs the share-click handler rather than a separate long-press action.
        ShareActions.handleShareClick(this, view, baseSharePackage);
    }

    @Override
    public final void onItemPreview(View view, BaseSharePackage baseSharePackage) {
        ShareActions.handlePreview(this, view, baseSharePackage);
    }

    @Override
    public final void onShareCancel(Context context, BaseSharePackage baseSharePackage) {
        ShareActions.handleShareCancel(context, baseSharePackage, this);
    }

    @Override
    public final void bindIcon(ImageView view, View view2, int i) {
    }

    @Override
    public final void onShare(Context context, BaseSharePackage baseSharePackage) {
        // Calls the channel's share with the context alone; the share package is not passed on.
        this.channel.share(context);
    }

    public ShareChannelItem2(ShareChannelBase2 channel, ShareParam shareParam) {
        this.channel = channel;
    }

    @Override
    public final void onItemClick(View view, BaseSharePackage baseSharePackage) {
    }
}
