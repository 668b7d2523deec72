/*
 * Error handler for the sub-only post topic fragment. It shows the Throwable as a toast, dismisses
 * the fragment with state loss allowed, hides its layout when one exists, and returns Unit.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.view.fragment.SubOnlySpacePostTopicFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubOnlyTopicErrorHandler extends Lambda implements Function1<Throwable, Unit> {
    public final SubOnlySpacePostTopicFragment fragment;

    public SubOnlyTopicErrorHandler(SubOnlySpacePostTopicFragment subOnlySpacePostTopicFragment) {
        super(1);
        this.fragment = subOnlySpacePostTopicFragment;
    }

    @Override
    public final Unit invoke(Throwable it) {
        ErrorToaster.showErrorSafe(this.fragment.getContext(), it);
        // Allowing state loss lets the dismiss go ahead even after the host has saved its state,
        // where a plain dismiss would throw.
        this.fragment.dismissAllowingStateLoss();
        SubOnlySpacePostTopicFragment subOnlySpacePostTopicFragment = this.fragment;
        FrameLayout frameLayout = subOnlySpacePostTopicFragment.layout;
        if (frameLayout != null) {
            ViewUtils.hideView(frameLayout);
        }
        FrameLayout frameLayout2 = subOnlySpacePostTopicFragment.layout;
        if (frameLayout2 != null) {
            // A visibility of 8 is View.GONE, so the layout is hidden and also stops taking space.
            // The field is read again, so it is checked for null again.
            ViewUtils.setVisibility(8, frameLayout2);
        }
        return Unit.INSTANCE;
    }
}
