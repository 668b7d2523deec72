/*
 * Base holder for subscription privilege items that attaches exposure configuration to its item
 * view at most once, through a SubItemInitLambda.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public abstract class SubPrivilegeItemHolder<ITEM extends SubPrivilegeItem> extends BaseViewHolder5<ITEM> {
    public boolean bound;

    public SubPrivilegeItemHolder(View view) {
        super(view);
    }

    /**
     * Returns an empty map unless a subclass overrides it.
     */
    public Map<String, String> getTrackingParams(ITEM item) {
        return MapUtilsKt.emptyMap();
    }

    // Registers the item view once per holder; subscription holders are skipped.
    public final void bindItemOnce(ITEM item) {
        // After the first call, the lambda keeps the first item it was given even if the holder
        // later shows another item.
        if (this.bound || (this instanceof SubscriptionPrivilegeViewHolder)) {
            return;
        }
        View view2 = super.itemView;
        if (view2 != null) {
            ViewClickUtils.bind(view2, new SubItemInitLambda(item, this));
        }
        // Set even when itemView is null, so such a holder never tries to bind again.
        this.bound = true;
    }
}
