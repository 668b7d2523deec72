/*
 * Function reference bound to the anchor-list dialog that records when a "see all" row of a given
 * type is shown. The first call for a type adds it to shownSeeAllTypes and, for types 2, 3, 4 and
 * 7, reports the list's size and its display count. Any other type is recorded but not reported.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeeAllItemShowHandler extends FunctionReferenceBase implements Function1 {
    public SeeAllItemShowHandler(Object obj) {
        super(1, obj, MultiLiveAsAnchorListDialogV2.class, "logSeeAllItemShow", "logSeeAllItemShow(I)V", 0);
    }

    public final void invoke(int i) {
        MultiLiveAsAnchorListDialogV2 multiLiveAsAnchorListDialogV2 = (MultiLiveAsAnchorListDialogV2) this.receiver;
        List<Integer> list = multiLiveAsAnchorListDialogV2.shownSeeAllTypes;
        Integer numValueOf = Integer.valueOf(i);
        // each "see all" type is reported only once
        if (list.contains(numValueOf)) {
            return;
        }
        // The type is recorded before the type check, so an unreported type such as 5 also stops
        // later calls with 5 from doing anything.
        multiLiveAsAnchorListDialogV2.shownSeeAllTypes.add(numValueOf);
        // Each reported type pairs a list with its display limit under its own label: 2 uses
        // applyList, 3 roomViewerList, 4 friendList and 7 liveEventRegisteredList.
        if (i == 2) {
            MultiGuestReporter.reportListSeeAll(multiLiveAsAnchorListDialogV2.applyList.size(), multiLiveAsAnchorListDialogV2.applyListDisplayCount, "show", "room_viewer_apply", null);
            return;
        }
        if (i == 3) {
            MultiGuestReporter.reportListSeeAll(multiLiveAsAnchorListDialogV2.roomViewerList.size(), multiLiveAsAnchorListDialogV2.limitForType3, "show", "room_viewer", null);
        } else if (i == 4) {
            MultiGuestReporter.reportListSeeAll(multiLiveAsAnchorListDialogV2.friendList.size(), multiLiveAsAnchorListDialogV2.friendListDisplayCount, "show", "outroom_friend", null);
        } else {
            if (i != 7) {
                return;
            }
            MultiGuestReporter.reportListSeeAll(multiLiveAsAnchorListDialogV2.liveEventRegisteredList.size(), multiLiveAsAnchorListDialogV2.limitForType7, "show", "outroom_live_event_register", null);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // The boxed argument is narrowed to int; a non-Number argument throws ClassCastException.
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
