/*
 * Acts as a one-argument function reference to an assem's scrollToTargetItem. It smoothly scrolls
 * the board list to the first bulletin item marked read, or to the last item when none is, then
 * reports the quick-location click.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinUnreadIndicatorAssem;
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollToTargetItemRef extends FunctionReferenceBase implements Function1 {
    public ScrollToTargetItemRef(BulletinUnreadIndicatorAssem assem) {
        super(1, assem, BulletinUnreadIndicatorAssem.class, "scrollToTargetItem", "scrollToTargetItem(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is used only in the report, not to pick the scroll target.
        int scrollToTargetItem2 = ((Number) obj).intValue();
        BulletinUnreadIndicatorAssem bulletinUnreadIndicatorAssem = (BulletinUnreadIndicatorAssem) this.receiver;
        // Entries that are not bulletin items still advance position, so it stays a list index;
        // for [header, unread, read] the scan stops at 2.
        Iterator<DiffItem2> diffItem = bulletinUnreadIndicatorAssem.getBoardView().getListItems().iterator();
        int position = 0;
        while (true) {
            if (!diffItem.hasNext()) {
                position = -1;
                break;
            }
            DiffItem2 diffItem2 = diffItem.next();
            if (diffItem2 instanceof BulletinBaseItem) {
                BulletinBaseItem bulletinBaseItem = (BulletinBaseItem) diffItem2;
                if (bulletinBaseItem == null ? false : bulletinBaseItem.getHasRead()) {
                    break;
                }
            }
            position++;
        }
        // Nothing matched: fall back to the last item
        if (position < 0) {
            // For an empty list, size minus one is -1, which Math.max clamps to 0.
            position = Math.max(bulletinUnreadIndicatorAssem.getBoardView().getListItems().size() - 1, 0);
        }
        bulletinUnreadIndicatorAssem.scrollToPositionSmoothly(position);
        BulletinEventReporter3 bulletinEventReporter3 = BulletinEventReporter3.INSTANCE;
        Integer valueOf = Integer.valueOf(scrollToTargetItem2);
        Integer num = bulletinUnreadIndicatorAssem.getScrollToVm2().lastPosition;
        bulletinEventReporter3.getClass();
        // Reports the passed value together with the scroll view model's lastPosition.
        BulletinEventReporter3.reportQuickLocationClick(valueOf, num, "quick_message_location");
        return Unit.INSTANCE;
    }
}
