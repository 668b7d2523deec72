/*
 * Builds a scene-11 layout from the linked users. When a stream id exists, it adds one extra slot
 * for the anchor's stream. If the sort-by-position setting is on, linked users are first reordered
 * by SwitchComparator. Each user then gets a slot numbered from 1 in list order and identified by
 * link-mic id. The stream slot takes the next number and carries an encoded window extra with the
 * anchor's content position type. Its item is tied to the anchor's link-mic id when the anchor is
 * among the linked users.
 */
package app.ui;

import sorting.SwitchComparator;

import com.bytedance.android.livesdk.chatroom.interact.model.CohostLayoutExtra;
import com.bytedance.android.livesdk.chatroom.interact.model.CohostLayoutWindowExtra;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostLayoutSortAnchorByPositionSetting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import alrelin.linkmic.common.ContentPosition;
import alrelin.linkmic.common.PosIdentity;

/**
 * Stream Spot 布局策略（scene=11）。
 * 优先按角色位置设置排序，再追加主播直播流槽位。
 */
public final class StreamSpotLayout extends LayoutStrategy2 {

    public static final StreamSpotLayout INSTANCE = new StreamSpotLayout();

    public StreamSpotLayout() {
        super(11);
    }

    @Override
    public final LayoutConfig6 buildLayout(List<Long> activeUsers) {
        Pair<String, String> idPair = LayoutExtraParser.getLayoutIdPair();
        List<LayoutSlotItem> layoutUsers = new ArrayList<>();
        List<LinkUser> coHostUsers = ServiceLocator7.getMultiHostService().getLinkedUsers();

        //当前被排序的是主播
        if (CoHostLayoutSortAnchorByPositionSetting.INSTANCE.isEnable()) {
            // Sorting happens before numbering, so slot ids follow the sorted order.
            coHostUsers = ListUtils10.sortList(new SwitchComparator(9), coHostUsers);
        }

        int slotIndex = 0;

        // 先添加连线主播
        for (LinkUser user : coHostUsers) {
            // Post-increment gives 0 for the first user, so slot ids run 1, 2, 3 and so on.
            int i = slotIndex++;
            // A negative index means the counter wrapped around; the helper call is followed by a
            // throw, so the loop can't continue past it.
            if (i < 0) {
                ListUtils9.throwIndexOverflow();
                throw null;
            }
            long j = i + 1L;
            PosIdentity posIdentity = new PosIdentity();
            posIdentity.type = 1;
            // A null link-mic id becomes "" in the identity, while the item below keeps the raw
            // value.
            posIdentity.value = user.getLinkMicId() == null ? "" : user.getLinkMicId();

            LayoutSlot layoutSlot = new LayoutSlot(j, posIdentity, null, 24);
            LayoutSlotItem userWrapper = new LayoutSlotItem(layoutSlot, user.getLinkMicId());
            layoutUsers.add(userWrapper);
        }

        // 添加主播流
        String anchorStreamId = ServiceLocator7.getMultiHostService().getStreamId();
        StringBuilder sb = StringBuilderUtils.obtain();
        // The log records the linked-user count and the stream id before deciding whether to add
        // the stream slot.
        sb.append("getCoHostSpotListWithStream, anchor size = ").append(coHostUsers.size());
        sb.append(", streamId=").append(anchorStreamId);
        LogUtils20.logDebug("CoHostLayoutDataCenter", StringBuilderUtils.buildString(sb));

        // With an empty stream id, no stream slot is added and the layout holds only the linked
        // users.
        if (StringUtils10.isNotEmpty(anchorStreamId)) {
            CohostLayoutWindowExtra extra = null;

            long anchorUserId = ServiceLocator7.getMultiHostService().getAnchorUserId();
            LinkUser anchorUser = null;
            Iterator<LinkUser> it = coHostUsers.iterator();
            while (true) {
                if (!it.hasNext()) {
                    anchorUser = null;
                    break;
                }
                Object element = it.next();
                Long userId = ((LinkUser)element).getUserId();
                // Null ids are skipped before unboxing; the first user whose id equals the anchor
                // id is taken.
                if (userId != null && userId == anchorUserId) {
                    anchorUser = (LinkUser)element;
                    break;
                }
            }
            // This stays null when the anchor is not among the linked users, but the stream slot
            // is still added.
            String anchorLinkMicId = (anchorUser != null) ? anchorUser.getLinkMicId() : null;

            MatchUser matchUser = ServiceLocator7.getMultiHostService().getMatchUserById(anchorUserId);
            ContentPosition position = (matchUser != null) ? matchUser.contentPosition : null;
            // A missing match user or position falls back to UNKNOWN, which is still encoded into
            // the window extra.
            int posContentType = position != null ? position.contentType : ContentType.UNKNOWN.getType();

            extra = new CohostLayoutWindowExtra();
            extra.contentType = posContentType;
            String serialize = LayoutExtraParser.encodeWindowExtra(extra);
            // Example: three linked users take slots 1 to 3, so the stream slot gets id 4.
            long j = layoutUsers.size() + 1;

            PosIdentity posIdentity = new PosIdentity();
            posIdentity.type = 2;
            posIdentity.value = anchorStreamId;

            // Unlike the user slots, this one passes the encoded window extra and 16 instead of
            // null and 24.
            LayoutSlot layoutSlot = new LayoutSlot(j, posIdentity, serialize, 16);
            LayoutSlotItem userWrapper = new LayoutSlotItem(layoutSlot, anchorLinkMicId);
            layoutUsers.add(userWrapper);
        }

        InteractionRequest interactionRequest = null;

        String second = idPair.getSecond();
        String first = idPair.getFirst();

        CohostLayoutExtra layoutExtra = new CohostLayoutExtra();
        int centerOffsetY = 0;
        layoutExtra.offsetY = centerOffsetY;
        int isZoomLayout = 0;
        layoutExtra.isZoomLayout = isZoomLayout;
        int scene = 11;
        layoutExtra.scene = scene;

        String serializeLayoutExtra = LayoutExtraParser.encodeLayoutExtra(layoutExtra);

        // The layout id (second) is passed before the name (first).
        interactionRequest = new InteractionRequest(second, first, serializeLayoutExtra, 16);
        List<PosIdentity> posIdentities = LayoutExtraParser.buildStagePosIdentities(layoutUsers);

        return new LayoutConfig6(interactionRequest, layoutUsers, posIdentities);
    }
}
