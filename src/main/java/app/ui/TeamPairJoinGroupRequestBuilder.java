/*
 * Builds the "join_team_pair" InviteRequest from the random-match content of a LinkMessage. It
 * matches the invite builder except that it also carries the group channel id, passes 1 as the
 * first argument and sends the resolved mode under "source_type". If the content is missing, all
 * ids are zero and the match id is empty.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.linkmic.MtCoHostInviteTimeOutSetting;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linker.random_linkmic_message.LinkerRandomMatchContent;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class TeamPairJoinGroupRequestBuilder {

    public static InviteRequest buildRequest(LinkMessage message, String sessionId) {
        long userId;
        long innerChannelId;
        long roomId;
        long groupChannelId;
        // All four ids are 0 without content. With content but a null user, only the user id is 0.
        LinkerRandomMatchContent linkerRandomMatchContent = message.randomMatchContent;
        if (linkerRandomMatchContent != null) {
            long contentRoomId = linkerRandomMatchContent.roomId;
            User user = linkerRandomMatchContent.user;
            userId = user != null ? user.getId() : 0L;
            innerChannelId = linkerRandomMatchContent.innerChannelId;
            roomId = contentRoomId;
            groupChannelId = linkerRandomMatchContent.groupChannelId;
        } else {
            userId = 0;
            innerChannelId = 0;
            roomId = 0;
            groupChannelId = 0;
        }
        // The match id is empty when either the content or its match id is null.
        String matchId = (linkerRandomMatchContent == null || (matchId = linkerRandomMatchContent.matchId) == null) ? "" : matchId;
        int i = InviteType2.DEFAULT.code;
        LinkerRandomMatchContent linkerRandomMatchContent2 = message.randomMatchContent;
        Integer sourceType;
        // Because sourceType is an int boxed to Integer, the null test always passes.
        // ModeResolver2 therefore runs whenever content exists, and DEFAULT is kept only without
        // it.
        if (linkerRandomMatchContent2 != null && (sourceType = (Integer) (int) linkerRandomMatchContent2.sourceType) != null) {
            i = ModeResolver2.resolve(sourceType).code;
        }
        // The whole content object is logged before the request is built.
        Logger26.debug("TeamPairJoinGroupRequestBuilder", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("randomMatchContent=").append(linkerRandomMatchContent)));
        HashMap hashMap = new HashMap();
        hashMap.put("vendor", 12);
        hashMap.put("sec_to_user_id", "");
        hashMap.put("source_type", i);
        hashMap.put("match_type", 1);
        hashMap.put("algo_request_id", matchId);
        hashMap.put("session_id", sessionId);
        hashMap.put("match_id", matchId);

        long inviteTimeout = MtCoHostInviteTimeOutSetting.INSTANCE.getValue();
        // The tag list is a mutable ArrayList holding only "join_team_pair".
        ArrayList arrayList = new ArrayList();
        arrayList.add("join_team_pair");
        // groupChannelId fills the fifth argument, where the invite builder passes 0L.
        return new InviteRequest(1, roomId, userId, innerChannelId, groupChannelId /* long */, inviteTimeout, null, hashMap, "join_team_pair", arrayList, 64);
    }
}
