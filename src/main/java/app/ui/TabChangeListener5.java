/*
 * Keeps per-tab bubble stay times in step with home-tab changes. write maps the destination tab
 * string to a MallScene and reports a click position for a trackable SWITCH_TAB bubble on that
 * tab. Unless the destination is the jump bubble's tab, it then finishes, reports and drops the
 * record of every other monitored tab. After that it starts tracking the destination's bubble if
 * it is trackable, or drops its info otherwise. State lives in TooltipManager.pageState, shared
 * with the lifecycle callbacks.
 */
package app.ui;

import java.util.Map;

public final class TabChangeListener5 implements KeyValueWriter {
    public final TooltipManager manager;

    @Override
    public final void write(String str, String str2) {
        manager.getClass();
        EnterFromHelper.INSTANCE.getClass();
        // When the destination maps to no tab, only the log line runs.
        MallScene tabName = EnterFromHelper.findTab(str2);
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("onTabChange, from:").append(str).append(", to:").append(str2).append(", tabName:").append(tabName != null ? tabName.getKey() : null));
        if (tabName != null) {
            TooltipManager tooltipManager = TooltipManager.INSTANCE;
            tooltipManager.getClass();
            BubbleTip2 bubbleTip = TooltipManager.getBubble(tabName);
            // The click position is reported before pageState is checked, so it is sent even when
            // no state exists.
            if (bubbleTip != null && bubbleTip.source == OperationType4.SWITCH_TAB && bubbleTip.isTrackable()) {
                BubbleTooltipPosition position = BubbleTooltipPosition.CLICK_TOOLTIPS_POSITION;
                tooltipManager.getClass();
                TooltipManager.reportTooltipPosition(tabName, position, bubbleTip);
            }
            BubblePageState bubblePageState = TooltipManager.pageState;
            if (bubblePageState != null) {
                BubbleTip2 bubbleModel = bubblePageState.jumpBubble;
                // Entering the jump bubble's own tab returns early and leaves the other tab
                // records running.
                if (bubbleModel != null && tabName == bubbleModel.position) {
                    StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("onEnterTab, tabName is monitoring jump page, ").append(tabName));
                    return;
                }
                // Close the stay-time records of the other monitored tabs
                if (!bubblePageState.tabBubbles.isEmpty()) {
                    for (Map.Entry<MallScene, BubbleTip2> entry : bubblePageState.tabBubbles.entrySet()) {
                        MallScene tab = entry.getKey();
                        BubbleTip2 bubbleModel2 = entry.getValue();
                        // The destination tab's own record, if present, keeps running.
                        if (tab == tabName) {
                            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("onEnterTab, monitorTabStayTimeInfo contains tabName, ").append(tabName));
                        } else {
                            Long duration = bubbleModel2.tracker.finishRecording();
                            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("onEnterTab, finish recording: ").append(tabName).append(", duration = ").append(duration));
                            // Only durations below the limit are reported; the tab is removed
                            // either way.
                            if (duration != null && duration.longValue() < GateBravo.getLimit()) {
                                bubbleModel2.startTime = duration.longValue();
                                String bubbleKey = bubbleModel2.key;
                                long stayTime = duration.longValue();
                                tooltipManager.getClass();
                                TooltipManager.reportStayTime(bubbleKey, stayTime, bubbleModel2, false);
                            }
                            // Removing entries during the loop is allowed because
                            // ConcurrentHashMap iterators are weakly consistent and do not throw
                            // ConcurrentModificationException.
                            bubblePageState.tabBubbles.remove(tab);
                            TooltipManager.INSTANCE.getClass();
                            TooltipManager.removeTooltipInfo(tab);
                        }
                    }
                }
                BubbleTip2 bubbleModel3 = bubbleTip;
                // With no bubble on the new tab, the other tabs stay closed and nothing new is
                // tracked.
                if (bubbleModel3 == null) {
                    return;
                }
                // Putting a trackable bubble replaces any earlier entry for the same tab before
                // its recording starts.
                if (bubbleModel3.isTrackable()) {
                    bubblePageState.tabBubbles.put(tabName, bubbleModel3);
                    bubbleModel3.tracker.startRecording();
                } else {
                    bubblePageState.tabBubbles.remove(tabName);
                    TooltipManager.INSTANCE.getClass();
                    TooltipManager.removeTooltipInfo(tabName);
                }
            }
        }
    }

    public TabChangeListener5(TooltipManager manager) {
        this.manager = manager;
    }
}
