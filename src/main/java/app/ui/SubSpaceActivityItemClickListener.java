/*
 * A click handler for one activity row. It fires the entry's click tracker when one is set, then
 * opens the activity's schema with an enter_from parameter appended, using the row view's context.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.activity.cell.SubSpaceActivityItemCell;

public final class SubSpaceActivityItemClickListener implements View.OnClickListener {
    public final SubSpaceActivityEntry item;

    public final SubSpaceActivityItemCell cell;

    public SubSpaceActivityItemClickListener(SubSpaceActivityEntry item, SubSpaceActivityItemCell cell) {
        this.item = item;
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        // The tracker runs before navigation, so the click is reported even if handling the link
        // fails.
        SubSpaceActivityClickTracker tracker = this.item.clickTracker;
        if (tracker != null) {
            tracker.invoke();
        }
        // The suffix always starts with '&'; for example, a schema ending in "?id=1" becomes
        // "...?id=1&enter_from=new_activities".
        ServiceLocator26.getService(IActionHandlerService.class).handle(this.cell.itemView.getContext(),
                StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(this.item.activity.schema).append("&enter_from=new_activities")));
    }
}
