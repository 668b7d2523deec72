/*
 * Error handler for the subscription post topic fragment. It shows the Throwable as a toast,
 * dismisses the fragment even if its state is already saved, hides the layout when present, and
 * returns Unit.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.fragment.SubOnlySpacePostTopicFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubOnlyTopicFailHandler extends Lambda implements Function1<Throwable, Unit> {
    public final SubOnlySpacePostTopicFragment fragment;

    public SubOnlyTopicFailHandler(SubOnlySpacePostTopicFragment subOnlySpacePostTopicFragment) {
        super(1);
        this.fragment = subOnlySpacePostTopicFragment;
    }

    @Override
    public final Unit invoke(Throwable it) {
        ErrorToaster.showErrorSafe(this.fragment.getContext(), it);
        // Dismissing with state loss allowed avoids the exception a plain dismiss throws once the
        // host activity has saved its state.
        this.fragment.dismissAllowingStateLoss();
        SubOnlySpacePostTopicFragment subOnlySpacePostTopicFragment = this.fragment;
        FrameLayout frameLayout = subOnlySpacePostTopicFragment.layout;
        if (frameLayout != null) {
            ViewUtils.hideView(frameLayout);
        }
        FrameLayout frameLayout2 = subOnlySpacePostTopicFragment.layout;
        if (frameLayout2 != null) {
            // A visibility of 8 is View.GONE, so the layout is removed from the flow as well as
            // hidden. Each step checks its own read of the field for null.
            ViewUtils.setVisibility(8, frameLayout2);
        }
        return Unit.INSTANCE;
    }
}
