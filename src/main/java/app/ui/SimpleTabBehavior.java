/*
 * Tab behavior that forwards touches to the inbox settings and reports an avatar when the primary
 * avatar view is shown or a badge is pending.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class SimpleTabBehavior extends BottomTabItem3 {

    @Override
    public boolean hasVisibleAvatar() {
        View primaryAvatarView = itemView.primaryAvatarView;
        // A null or hidden primary view falls through to the badge count; no other avatar view is
        // checked.
        if (primaryAvatarView != null && primaryAvatarView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return badgeCount > 0;
    }

    public SimpleTabBehavior(TabItemView5 tabItemView) {
        super(tabItemView);
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        InboxSettings.INSTANCE.onNoticeTouch(motionEvent);
    }
}
