/*
 * Function reference bound to the anchor-list dialog that handles a tab switch. It stores the
 * chosen entry type as the current tab, clears isDataRefreshed, sends a click report when the
 * suggest tab is chosen, and then calls updateUserInfo with fresh copies of most of the dialog's
 * lists. The refresh-optimize flag passed first is read from MultiLiveAbSettings on every switch.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchItemSelectHandler extends FunctionReferenceBase implements Function1 {
    public SwitchItemSelectHandler(Object obj) {
        super(1, obj, MultiLiveAsAnchorListDialogV2.class, "onSelectedSwitchItem", "onSelectedSwitchItem(Lcom/bytedance/android/live/liveinteract/multiguestv3/main/userinfo/anchor/model/ItemConfig;)V", 0);
    }

    public final void invoke(InviteEntryType inviteEntryType) {
        MultiLiveAsAnchorListDialogV2 multiLiveAsAnchorListDialogV2 = (MultiLiveAsAnchorListDialogV2) this.receiver;
        // The tab and the refresh flag are set before updateUserInfo is called, so anything that
        // reads them during that call already sees the new values.
        multiLiveAsAnchorListDialogV2.currentTab = inviteEntryType;
        multiLiveAsAnchorListDialogV2.isDataRefreshed = false;
        // Only SUGGEST triggers the click report; switching to any other tab sends no report.
        if (inviteEntryType == InviteEntryType.SUGGEST) {
            ApplierCountHolder.reportClick("click");
        }
        boolean zIsRefreshOptimizeEnabled = MultiLiveAbSettings.isRefreshOptimizeEnabled();
        ArrayList<CollectionItem6> arrayList = multiLiveAsAnchorListDialogV2.guestItems;
        // Each copied list is rebuilt in a new ArrayList in the same order, so updateUserInfo gets
        // separate ArrayList objects rather than the dialog's own; an empty source gives an empty
        // copy.
        ArrayList arrayList2 = new ArrayList(CollectionUtils2.capacityFor(arrayList, 10));
        Iterator<CollectionItem6> it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(it.next());
        }
        ArrayList<GuestInteractiveManager> arrayList3 = multiLiveAsAnchorListDialogV2.anchorGuestList;
        ArrayList arrayList4 = new ArrayList(CollectionUtils2.capacityFor(arrayList3, 10));
        Iterator<GuestInteractiveManager> it2 = arrayList3.iterator();
        while (it2.hasNext()) {
            arrayList4.add(it2.next());
        }
        ArrayList<LinkPlayerInfo> arrayList5 = multiLiveAsAnchorListDialogV2.applyList;
        ArrayList arrayList6 = new ArrayList(CollectionUtils2.capacityFor(arrayList5, 10));
        Iterator<LinkPlayerInfo> it3 = arrayList5.iterator();
        while (it3.hasNext()) {
            arrayList6.add(it3.next());
        }
        // applyPlayerList and pendingPlayerList are passed as the dialog's own List objects
        // without copying, and so is applierList in the final argument.
        List<LinkPlayerInfo2> list = multiLiveAsAnchorListDialogV2.applyPlayerList;
        List<LinkPlayerInfo2> list2 = multiLiveAsAnchorListDialogV2.pendingPlayerList;
        ArrayList<InviteChatGroupItem> arrayList7 = multiLiveAsAnchorListDialogV2.suggestList;
        ArrayList arrayList8 = new ArrayList(CollectionUtils2.capacityFor(arrayList7, 10));
        Iterator<InviteChatGroupItem> it4 = arrayList7.iterator();
        while (it4.hasNext()) {
            arrayList8.add(it4.next());
        }
        ArrayList<LinkPlayerInfo> arrayList9 = multiLiveAsAnchorListDialogV2.inviteGuests;
        ArrayList arrayList10 = new ArrayList(CollectionUtils2.capacityFor(arrayList9, 10));
        Iterator<LinkPlayerInfo> it5 = arrayList9.iterator();
        while (it5.hasNext()) {
            arrayList10.add(it5.next());
        }
        ArrayList<DramaProvider2> arrayList11 = multiLiveAsAnchorListDialogV2.registeredItems;
        ArrayList arrayList12 = new ArrayList(CollectionUtils2.capacityFor(arrayList11, 10));
        Iterator<DramaProvider2> it6 = arrayList11.iterator();
        while (it6.hasNext()) {
            arrayList12.add(it6.next());
        }
        ArrayList<LinkPlayerInfo> arrayList13 = multiLiveAsAnchorListDialogV2.followerList;
        ArrayList arrayList14 = new ArrayList(CollectionUtils2.capacityFor(arrayList13, 10));
        Iterator<LinkPlayerInfo> it7 = arrayList13.iterator();
        while (it7.hasNext()) {
            arrayList14.add(it7.next());
        }
        // Arguments are matched by position: the flag comes first, then ten lists. For example,
        // the applyList copy is fourth and the followerList copy tenth, so any change to the order
        // must follow updateUserInfo's parameters.
        multiLiveAsAnchorListDialogV2.updateUserInfo(zIsRefreshOptimizeEnabled, arrayList2, arrayList4, arrayList6, list, list2, arrayList8, arrayList10, arrayList12, arrayList14, multiLiveAsAnchorListDialogV2.applierList);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-InviteEntryType argument fails this cast before any dialog state is changed.
        invoke((InviteEntryType) obj);
        return Unit.INSTANCE;
    }
}
