/*
 * Header row for a subscription package item. The constructor caches the avatar, title, count view
 * and ConstraintLayout. bind pulls the item's state and looks up ISubPackagePageAbility. It then
 * registers a SubscriberCountBinder, which later fills the views. After each visibility change,
 * that binder calls animateIconVisibility to rebuild the title's constraints from countView's
 * current visibility.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.model.ISubPackagePageAbility;
import com.ss.android.ugc.tiktok.lite.R;

// SubscriberHeaderHolder (ItemViewHolder for ItemPackageSubscriptionBase):
// holds avatar, title text, subscriber count text and the constraint layout.
//  - Binds through ISubPackagePageAbility.observeDialogEvents with a SubscriberCountBinder
//  - Adjusts the title's constraints when count visibility changes via animateIconVisibility.

public final class SubscriberHeaderHolder extends ItemViewHolder19 {

    public final AvatarView6 avatar;
    public final ScalableTextView2 titleView;
    public final ScalableTextView2 countView;
    public final ConstraintLayout layout;

    public SubscriberHeaderHolder(View itemView) {
        super(itemView);
        this.avatar = (AvatarView6) itemView.findViewById(R.id.b9_);
        this.titleView = (ScalableTextView2) itemView.findViewById(R.id.rh1);
        this.countView = (ScalableTextView2) itemView.findViewById(R.id.vwo);
        this.layout = (ConstraintLayout) itemView.findViewById(R.id.efv);
    }

    /**
     * The changes take effect at once; nothing here animates them.
     */
    public static final void animateIconVisibility(ConstraintLayout layout, ScalableTextView2 pageView, ScalableTextView2 countView) {
        ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
        // The current constraints are cloned first, so only the title's alpha and margin change
        // when the set is applied back.
        constraintSet.clone(layout);
        // Example: with countView GONE the title gets 0.5 and margin 0; otherwise it gets 0 and a
        // margin of DisplayUtils.toPixels(10).
        if (countView.getVisibility() == View.GONE) {
            // Count hidden: value 0.5, no top offset
            constraintSet.setAlpha(0.5f, pageView.getId());
            constraintSet.connect(pageView.getId(), 3, 0);
        } else {
            // Count visible: value 0, 10dp top offset
            constraintSet.setAlpha(0.0f, pageView.getId());
            constraintSet.connect(pageView.getId(), 3, (int) DisplayUtils.toPixels(10.0f));
        }
        // Writes the edited set back, replacing the layout's constraints.
        constraintSet.applyTo(layout);
    }

    @Override
    public final void bind(PrivilegeItem item) {
        // The item must be an ItemPackageSubscriptionBase; any other type throws
        // ClassCastException.
        ItemPackageSubscriptionBase subscriptionItem = (ItemPackageSubscriptionBase) item;
        SearchTreeEntry entry = subscriptionItem.state;
        // With no state, or no ability found, bind leaves the views as they were.
        if (entry == null) return;
        ISubPackagePageAbility ability = AbilityRegistry.getAbility(entry, ISubPackagePageAbility.class, null);
        if (ability == null) return;
        // The views are filled later, each time the ability delivers a state to this binder.
        ability.observeDialogEvents(new SubscriberCountBinder(this));
    }
}
