/*
 * Toolbar listener for the live show anchor's info icon. It reports a duration of 500, is always
 * expanded and never animating, declines long clicks, and keeps the toolbar view from the last
 * onPanelOpen. Most other callbacks do nothing. A click sets the analytics entry context and sends
 * an info_icon event.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.show.anchor.LiveShowAnchorWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class ShowAnchorInfoIcon implements WidgetListener {
    /**
     * Typed as LiveEventSender although it is built from LiveShowAnchorWidget, so that widget must
     * implement LiveEventSender.
     */
    public final LiveEventSender widget;
    public ToolbarView toolbarView;

    public ShowAnchorInfoIcon(LiveShowAnchorWidget anchorWidget) {
        this.widget = anchorWidget;
    }

    @Override
    public long getDuration() {
        return 500L;
    }

    @Override
    public boolean isExpanded() {
        return true;
    }

    @Override
    public void bindChannel(DataChannel dataChannel) {
        // no-op
    }

    @Override
    public void refresh() {
        // no-op
    }

    @Override
    public void setEnabledState(boolean enabled) {
        // no-op
    }

    @Override
    public void onPanelOpen(ToolbarView toolbarView, DataChannel dataChannel) {
        // onPanelClose does not clear this, so it keeps the last opened toolbar view.
        this.toolbarView = toolbarView;
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    @Override
    public void onPanelClose(ToolbarView toolbarView, DataChannel dataChannel) {
        // no-op
    }

    @Override
    public void onChannelChanged(DataChannel dataChannel) {
        // no-op
    }

    @Override
    public boolean isAnimating() {
        return false;
    }

    @Override
    public void onMenuHidden() {
        // no-op
    }

    @Override
    public void onMenuShown() {
        // no-op
    }

    @Override
    public void onShow() {
        // no-op
    }

    @Override
    public void onHide() {
        // no-op
    }

    @Override
    public void onClick(View view) {
        // The entry context, with an empty enter method, is set before sendEvent runs; the traffic
        // data passed is null.
        AnalyticsReporter7.setEnterMethod("");
        AnalyticsReporter7.setEnterFrom("liveshow_icon");
        this.widget.sendEvent("info_icon", null);
    }
}
