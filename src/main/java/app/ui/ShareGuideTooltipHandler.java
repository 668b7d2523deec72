/*
 * Room tooltip handler for the share guide. It turns each TooltipDecision into a ShareTooltipInfo
 * holding the target user and reason, reports reason text and tracking parameters, and clears the
 * stored info on most status changes. The enabled flag is fixed at construction and drives both
 * shouldSkip and isSuppressed, so a disabled handler is both skipped and suppressed.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import alrelin.api.epiphron.ShareGuideBiz;
import alrelin.api.epiphron.TooltipDecision;

public final class ShareGuideTooltipHandler extends RoomState {

    /**
     * Set by updateShareGuide and reset to null by clearShareGuide. A decision without a share
     * guide still stores an info whose user and reason are null.
     */
    public ShareTooltipInfo tooltipInfo;
    public final boolean enabled;

    @Override
    public final boolean shouldSkip(Object obj, DataChannel dataChannel) {
        return !this.enabled;
    }

    public ShareGuideTooltipHandler(ToolbarView toolbarView, boolean z) {
        super(toolbarView);
        this.enabled = z;
    }

    @Override
    public final void updateShareGuide(TooltipDecision tooltipDecision) {
        ShareTooltipInfo shareTooltipInfo;
        ShareGuideBiz shareGuideBiz = tooltipDecision.shareGuideBiz;
        String str = null;
        if (shareGuideBiz != null) {
            User user = shareGuideBiz.toUser;
            str = shareGuideBiz.toUserReason;
            shareTooltipInfo = new ShareTooltipInfo(user, str);
        } else {
            shareTooltipInfo = new ShareTooltipInfo(null, null);
        }
        this.tooltipInfo = shareTooltipInfo;
    }

    @Override
    public final boolean isSuppressed() {
        return !this.enabled;
    }

    @Override
    public final void onDecisionUpdated(TooltipDecision tooltipDecision, DataChannel dataChannel) {
        updateShareGuide(tooltipDecision);
    }

    /**
     * The object must be a TooltipDecision; the result is the same reason as getReason, or null
     * when no share guide is attached.
     */
    @Override
    public final String getReasonText(Object obj, DataChannel dataChannel) {
        ShareGuideBiz shareGuideBiz = ((TooltipDecision) obj).shareGuideBiz;
        if (shareGuideBiz != null) {
            return shareGuideBiz.toUserReason;
        }
        return null;
    }

    @Override
    public final String getReason(TooltipDecision tooltipDecision) {
        ShareGuideBiz shareGuideBiz = tooltipDecision.shareGuideBiz;
        if (shareGuideBiz != null) {
            return shareGuideBiz.toUserReason;
        }
        return null;
    }

    @Override
    public final void onStatusChanged(DataChannel dataChannel, TooltipDecision tooltipDecision, int i) {
        clearShareGuide(i);
    }

    @Override
    public final void appendTrackParams(DataChannel dataChannel, Object obj, Map map) {
        putTrackParams((TooltipDecision) obj, map);
    }

    /**
     * show_time receives the trigger name unchanged, while content falls back to an empty string
     * when the tooltip text or its key is null.
     */
    @Override
    public final void putTrackParams(TooltipDecision tooltipDecision, Map map) {
        String str = "";
        map.put("show_time", tooltipDecision.triggerName);
        Text tooltipText = tooltipDecision.tooltipText;
        if (tooltipText != null) {
            str = tooltipText.key;
            if (str == null) {
                str = "";
            }
        }
        map.put("content", str);
    }

    @Override
    public final void clearShareGuide(int i) {
        // Statuses 6, 7 and 8 keep the stored info; any other status, for example 5, clears it.
        if (i != 6 && i != 8 && i != 7) {
            this.tooltipInfo = null;
        }
    }
}
