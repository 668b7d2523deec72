/*
 * Decides whether a PrivilegeAdvanceMessage is intercepted, using the per-target-group show
 * results in its display control. acceptsMessage walks targetGroupShowRst. For each banned entry
 * whose key is 1 to 5, it evaluates a condition chosen by that key. It returns true at the first
 * condition that holds, after recording the reason in AnnouncementLogger.interceptReason. Messages
 * of other types, and those without a control or map, always get false. acceptsType returns true
 * for every type string.
 */
package app.ui;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.live.microom.IMicRoomService;
import com.bytedance.android.live.programmedlive.IProgrammedLiveService;
import com.bytedance.android.livesdk.livesetting.gift.LiveAnchorGiftDisableSetting;
import com.bytedance.android.livesdk.message.proto.DisplayControl;
import com.bytedance.android.livesdk.message.proto.ShowResult;
import com.bytedance.android.livesdk.model.message.PrivilegeAdvanceMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;

import java.util.Iterator;
import java.util.Map;

public final class TargetGroupBanFilter implements MessageHandler2 {
    public final DataChannel channel;

    public TargetGroupBanFilter(DataChannel dataChannel) {
        this.channel = dataChannel;
    }

    @Override
    public final boolean acceptsMessage(IMessage message) {
        // Holds the condition for the current entry; each case assigns it before it is read.
        boolean liveAnchorGiftDisable;
        if (message instanceof PrivilegeAdvanceMessage) {
            PrivilegeAdvanceMessage priv = (PrivilegeAdvanceMessage) message;
            DisplayControl window = priv.control;
            // A null control and a null map both mean there are no groups to check, so the method
            // returns false.
            Map<Integer, ShowResult> targetGroups = window == null ? null : window.targetGroupShowRst;
            if (targetGroups != null) {
                // Entries are visited in the map's own iteration order, and evaluation stops at
                // the first banned entry whose condition holds.
                Iterator<Map.Entry<Integer, ShowResult>> it = targetGroups.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Integer, ShowResult> group = it.next();
                    int targetType = group.getKey();
                    ShowResult res = group.getValue();
                    // A banned target group intercepts the message when its condition holds.
                    if (res.banned) {
                        // Key 1 reads LiveAnchorGiftDisableSetting, 2 calls ViewUtils.isAnchor on
                        // the channel, 3 asks IProgrammedLiveService, 4 checks room status for the
                        // channel id (null when there is no channel), and 5 asks IMicRoomService
                        // whether a mic room is linked.
                        switch (targetType) {
                            case 1:
                                liveAnchorGiftDisable = LiveAnchorGiftDisableSetting.INSTANCE.getValue();
                                break;
                            case 2:
                                liveAnchorGiftDisable = ViewUtils.isAnchor(channel);
                                break;
                            case 3:
                                liveAnchorGiftDisable = ServiceLocator12
                                        .getService(IProgrammedLiveService.class)
                                        .isProgrammedLive();
                                break;
                            case 4:
                                liveAnchorGiftDisable = ServiceLocator12
                                        .getService(IRoomFunctionService.class)
                                        .getRoomStatus()
                                        .checkRoomStatus(channel == null ? null : Long.valueOf(ViewUtils.getChannelId(channel)));
                                break;
                            case 5:
                                liveAnchorGiftDisable = ServiceLocator12.getService(IMicRoomService.class).isMicRoomLinked();
                                break;
                            default:
                                // This continue moves the while loop to the next entry, so unknown
                                // keys never cause interception.
                                continue;
                        }
                        // Example: entries {2: banned, 1: banned} visited in that order. If the
                        // channel check is false and the setting is true, key 2 is passed over and
                        // key 1 returns true.
                        if (liveAnchorGiftDisable) {
                            // The static reason is written only on this path; a false result
                            // leaves any earlier value in place.
                            AnnouncementLogger.interceptReason = "target_group_intercept";
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Applies no filtering by type; every string, including null, is accepted.
     */
    @Override
    public final boolean acceptsType(String str) {
        return true;
    }
}
